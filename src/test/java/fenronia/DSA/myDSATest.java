package fenronia.DSA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import org.junit.BeforeClass;
import org.junit.Test;

public class myDSATest {

    /**
     * Shared by all tests and filled once in generate.
     */
    static DsaPublicKey publicKey = new DsaPublicKey();
    static DsaPrivateKey privateKey = new DsaPrivateKey();
    static Message signed;

    /**
     * Generates the keys and signs one message for all tests
     */
    @BeforeClass
    public static void generate() {
        myDSA.generateKey(publicKey, privateKey);
        // The accented letter takes more than one byte in UTF-8, so the encoding of the text is
        // exercised.
        signed = myDSA.signing(publicKey, privateKey, "caf\u00e9 ab");
    }

    /**
     * A signed message verifies with its public key
     */
    @Test
    public void signedMessageVerifies() {
        assertTrue(myDSA.verifying(publicKey, signed));
    }

    /**
     * A changed text fails, the last byte of an accented message included
     */
    @Test
    public void changedTextFails() throws Exception {
        // The two texts differ only in their last byte, so the hash must cover the whole byte
        // sequence.
        assertNotEquals(myDSA.hashing("\u00e0b"), myDSA.hashing("\u00e0c"));
        assertFalse(myDSA.verifying(publicKey, new Message(signed.getSignature(), "caf\u00e9 ac")));
    }

    /**
     * The hash is the leftmost 160 bits of the SHA-256 digest of the UTF-8 text
     */
    @Test
    public void hashIsSha256OfUtf8() throws Exception {
        // Forty hex digits, that is 160 bits.
        assertEquals(new BigInteger("850f7dc43910ff890f8879c0ed26fe697c93a067", 16), myDSA.hashing("caf\u00e9"));
    }

    /**
     * A signature checked with another key pair fails
     */
    @Test
    public void otherKeyFails() {
        DsaPublicKey otherKey = new DsaPublicKey();
        myDSA.generateKey(otherKey, new DsaPrivateKey());
        assertFalse(myDSA.verifying(otherKey, signed));
    }

    /**
     * An r or s of 0, or not below q, fails
     */
    @Test
    public void signatureOutOfRangeFails() {
        BigInteger q = publicKey.getQ();
        BigInteger r = signed.getSignature().getR();
        BigInteger s = signed.getSignature().getS();
        String text = signed.getText();
        // Each component is tested at 0 and at q, the values just outside the open range from 0 to
        // q.
        assertFalse(myDSA.verifying(publicKey, new Message(new Signature(BigInteger.ZERO, s), text)));
        // q itself is out of range, since valid values are strictly below q.
        assertFalse(myDSA.verifying(publicKey, new Message(new Signature(q, s), text)));
        assertFalse(myDSA.verifying(publicKey, new Message(new Signature(r, BigInteger.ZERO), text)));
        assertFalse(myDSA.verifying(publicKey, new Message(new Signature(r, q), text)));
    }
}
