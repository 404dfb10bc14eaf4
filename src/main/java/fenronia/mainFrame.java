package fenronia;

import fenronia.DSA.DsaPrivateKey;
import fenronia.DSA.DsaPublicKey;
import fenronia.DSA.Message;
import fenronia.DSA.filterFileExtensionMessage;
import fenronia.DSA.filterFileExtensionPublicKey;
import fenronia.DSA.myDSA;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.function.Consumer;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.filechooser.FileFilter;

public class mainFrame extends JFrame {

    /**
     * current keys and signed message, null until made or opened
     */
    DsaPublicKey publicKey;
    DsaPrivateKey privateKey;
    Message message;

    /**
     * the message typed by the user
     */
    JTextArea messageArea = new JTextArea(8, 60);
    /**
     * what the actions show
     */
    JTextArea outputArea = new JTextArea(12, 60);

    /**
     * Main window Constructor
     */
    public mainFrame() {
        super("Security - DSA");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // Zero rows lets the grid add rows as needed: the seven buttons fill two rows of four.
        JPanel buttons = new JPanel(new GridLayout(0, 4));
        addButton(buttons, "Generate keys", e -> generateKeys());
        addButton(buttons, "Sign", e -> sign());
        addButton(buttons, "Verify", e -> verify());
        addButton(buttons, "Save message", e -> {
            // The guard keeps a file with no message from being written.
            if (ready(message != null, "Sign or open a message first.")) {
                chooseFile(new filterFileExtensionMessage(), true, this::saveMessage);
            }
        });
        addButton(buttons, "Open message", e -> chooseFile(new filterFileExtensionMessage(), false, this::openMessage));
        addButton(buttons, "Save public key", e -> {
            if (ready(publicKey != null, "Generate or open a public key first.")) {
                chooseFile(new filterFileExtensionPublicKey(), true, this::savePublicKey);
            }
        });
        addButton(buttons, "Open public key", e -> chooseFile(new filterFileExtensionPublicKey(), false, this::openPublicKey));

        outputArea.setEditable(false);
        outputArea.setLineWrap(true);
        messageArea.setLineWrap(true);
        getContentPane().add(buttons, BorderLayout.NORTH);
        getContentPane().add(new JSplitPane(JSplitPane.VERTICAL_SPLIT,
                new JScrollPane(messageArea), new JScrollPane(outputArea)), BorderLayout.CENTER);
        // pack comes first so centering uses the final window size.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Adds a button doing the action
     */
    private void addButton(JPanel panel, String name, ActionListener action) {
        JButton button = new JButton(name);
        button.addActionListener(action);
        panel.add(button);
    }

    /**
     * Generates a new key pair and shows the public key
     */
    void generateKeys() {
        publicKey = new DsaPublicKey();
        privateKey = new DsaPrivateKey();
        // generateKey fills both objects passed in; the count it returns is only shown.
        int iter = myDSA.generateKey(publicKey, privateKey);
        showPublicKey();
        report("Iterations : " + iter);
    }

    /**
     * Signs the text of the message area and shows the signature
     */
    void sign() {
        // privateKey is only set together with publicKey in generateKeys, so publicKey is never
        // null here. The checks stop at the first missing item, giving one dialog.
        if (ready(privateKey != null, "Generate the keys first.")
                && ready(!messageArea.getText().isEmpty(), "Type a message first.")) {
            message = myDSA.signing(publicKey, privateKey, messageArea.getText());
            showSignature();
        }
    }

    /**
     * Verifies the signature of the message with the text now in the message area
     * @return whether the signature is valid
     */
    boolean verify() {
        // The || stops at the first missing item, so only one dialog is shown.
        if (!ready(publicKey != null, "Generate or open a public key first.")
                || !ready(message != null, "Sign or open a message first.")
                || !ready(!messageArea.getText().isEmpty(), "Type a message first.")) {
            return false;
        }
        // The stored signature is checked against the text now in the message area, not the text
        // kept in message, so an edit made after signing or opening makes the check fail.
        boolean valid = myDSA.verifying(publicKey, new Message(message.getSignature(), messageArea.getText()));
        report(valid ? "The signature is valid." : "The signature is NOT valid.");
        return valid;
    }

    /**
     * Writes the message into the file
     */
    void saveMessage(File file) {
        write(message, file, "mes");
    }

    /**
     * Reads the message from the file, puts its text in the message area and shows its signature
     */
    void openMessage(File file) {
        Message opened = read(file, Message.class);
        // On a failed read the current message and the message area stay as they were.
        if (opened != null) {
            message = opened;
            // Replacing the area text makes verify check the opened text unless the user edits it.
            messageArea.setText(message.getText());
            showSignature();
        }
    }

    /**
     * Writes the public key into the file
     */
    void savePublicKey(File file) {
        write(publicKey, file, "pk");
    }

    /**
     * Reads the public key from the file and shows it; the private key belongs to another pair
     */
    void openPublicKey(File file) {
        DsaPublicKey opened = read(file, DsaPublicKey.class);
        if (opened != null) {
            publicKey = opened;
            // sign only tests privateKey, so clearing it is what stops a private key of one pair
            // signing with a public key of another; new keys must be generated before signing
            // again.
            privateKey = null;
            showPublicKey();
        }
    }

    /**
     * Asks for a file with the filter and hands it to the action
     */
    private void chooseFile(FileFilter filter, boolean save, Consumer<File> action) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(filter);
        int answer = save ? chooser.showSaveDialog(this) : chooser.showOpenDialog(this);
        if (answer == JFileChooser.APPROVE_OPTION) {
            action.accept(chooser.getSelectedFile());
        }
    }

    /**
     * Writes the object whole into the file, adding the extension to a name without it
     */
    private void write(Serializable object, File file, String extension) {
        // A chosen name such as "message" is saved as "message.mes", while "key.pk" is kept as it
        // is.
        if (!file.getName().endsWith("." + extension)) {
            file = new File(file.getPath() + "." + extension);
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
            // Reported only after writeObject returns, so a failed write never says it was saved.
            report("Saved in " + file);
        } catch (IOException ex) {
            tell(file + " cannot be written.");
        }
    }

    /**
     * Reads an object of the type from the file
     * @return the object, or null when the file cannot be read as one
     */
    private <T> T read(File file, Class<T> type) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // cast throws ClassCastException when the file holds another type, such as a public
            // key opened as a message; it is caught below like a read error.
            return type.cast(in.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException ex) {
            tell(file + " cannot be read.");
            return null;
        }
    }

    /**
     * Says in a dialog what is missing when it is not present
     * @return whether it is present
     */
    private boolean ready(boolean present, String missing) {
        if (!present) {
            tell(missing);
        }
        return present;
    }

    /**
     * Says the text in a dialog
     */
    private void tell(String text) {
        JOptionPane.showMessageDialog(this, text);
    }

    /**
     * Shows the public key
     */
    private void showPublicKey() {
        report("Public key :\np = " + publicKey.getP() + "\nq = " + publicKey.getQ()
                + "\ng = " + publicKey.getG() + "\ny = " + publicKey.getY());
    }

    /**
     * Shows the signature of the message
     */
    private void showSignature() {
        report("Signature :\nr = " + message.getSignature().getR() + "\ns = " + message.getSignature().getS());
    }

    /**
     * Adds the text to the output area
     */
    private void report(String text) {
        // Each entry ends with a blank line; the tests match the last entry by this ending.
        outputArea.append(text + "\n\n");
    }
}
