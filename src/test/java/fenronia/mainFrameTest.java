/*
 * Checks the save and open paths end to end: one frame signs a message and writes it and its
 * public key into a temporary folder, then a second frame reads both back and verifies. Editing
 * the opened text afterwards must make verification fail.
 */
package fenronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class mainFrameTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * One frame signs and saves, a second one opens and verifies the files
     */
    @Test
    public void savedMessageVerifiesInAnotherFrame() {
        mainFrame signer = new mainFrame();
        signer.generateKeys();
        signer.messageArea.setText("Rendez-vous \u00e0 midi");
        signer.sign();
        // The name has no extension, so the frame writes message.mes, the name opened below.
        signer.saveMessage(new File(folder.getRoot(), "message"));
        signer.savePublicKey(new File(folder.getRoot(), "key.pk"));
        signer.dispose();

        mainFrame verifier = new mainFrame();
        verifier.openPublicKey(new File(folder.getRoot(), "key.pk"));
        verifier.openMessage(new File(folder.getRoot(), "message.mes"));
        assertEquals("Rendez-vous \u00e0 midi", verifier.messageArea.getText());
        assertTrue(verifier.verify());
        assertTrue(verifier.outputArea.getText().endsWith("The signature is valid.\n\n"));

        // Verify pairs the opened signature with whatever text the area now holds.
        verifier.messageArea.setText("Rendez-vous \u00e0 midj");
        assertFalse(verifier.verify());
        assertTrue(verifier.outputArea.getText().endsWith("The signature is NOT valid.\n\n"));
        verifier.dispose();
    }
}
