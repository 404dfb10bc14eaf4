/*
 * Program entry point: creates the mainFrame window and displays it.
 */
package fenronia;

public class Main {

    public static void main(String[] args) {
        new mainFrame().show();
    }
}
