package fenronia.DSA;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import javax.swing.filechooser.FileFilter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class filterFileExtensionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Checks that the filter accepts its extension and a directory and refuses another extension
     */
    private void checkFilter(FileFilter filter, String own, String other) {
        // These files do not exist; the filter is expected to accept by name alone.
        assertTrue(filter.accept(new File("signed." + own)));
        // The root is an existing directory; it must be accepted so the chooser can open folders.
        assertTrue(filter.accept(folder.getRoot()));
        assertFalse(filter.accept(new File("signed." + other)));
    }

    /**
     * The message filter takes .mes files
     */
    @Test
    public void messageFilter() {
        checkFilter(new filterFileExtensionMessage(), "mes", "pk");
    }

    /**
     * The public key filter takes .pk files
     */
    @Test
    public void publicKeyFilter() {
        checkFilter(new filterFileExtensionPublicKey(), "pk", "mes");
    }
}
