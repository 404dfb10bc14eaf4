package fenronia;

public class Main {

    public static void main(String[] args) {
        mainFrame mainframe;
        mainframe = new mainFrame();
        mainframe.show();
    }
}
