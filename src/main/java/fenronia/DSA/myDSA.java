/*
 * Implements DSA as static methods that share the sizes L and N, the base H and the prime-test
 * certainty. generateKey fills key objects created by the caller with p, q, g, y and x. signing
 * uses both keys to wrap the text and its (r, s) pair into a Message. verifying checks that pair
 * against the public key alone. Both signing and verifying reduce the text through hashing, so
 * they agree on N.
 */
package fenronia.DSA;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class myDSA {

    /**
     * Bit length of p; key generation loops until p has exactly this many bits.
     */
    public static int L = 1024;
    /**
     * Bit length of q, of the random x and k, and of the truncated hash.
     */
    public static int N = 160;
    /**
     * Base h, raised to z = (p-1)/q to derive the generator g.
     */
    public static int H = 2;
    /**
     * Certainty passed to isProbablePrime, so a composite passes one test with chance at most
     * 2^-50.
     */
    public static int CERTAINTY = 50;

    /**
     * DSA Key-generation
     */
    public static int generateKey(DsaPublicKey publicKey, DsaPrivateKey privateKey){

        System.out.println("\nKey generation ... \n");

        BigInteger q = null;
        // Draws random N-bit values until one has its top bit set and tests prime, so q lies in
        // [2^(N-1), 2^N).
        do{
            q = new BigInteger(N, new Random());
        }while((q.bitLength() != N)||(q.isProbablePrime(CERTAINTY)==false));

        BigInteger p = null;
        BigInteger pm1 = null;
        int iter= 0;
    
        // p = q*m + 1 with m a random (L-N)-bit number, so q always divides p-1. This repeats
        // until p is a probable prime of exactly L bits, and iter counts the attempts returned to
        // the caller.
        do{
            pm1 = q.multiply(new BigInteger(L-N, new Random()));        
            p= pm1.add(BigInteger.ONE);
            iter++;
        } while((p.bitLength() != L)||(p.isProbablePrime(CERTAINTY)==false));

        pm1 = p.subtract(BigInteger.ONE);
        // z = (p-1)/q is exact by construction; e.g. q=11 and p=23 give z=2.
        BigInteger z = pm1.divide(q);
        BigInteger h = BigInteger.valueOf(H);
        // g^q = h^(p-1) = 1 mod p by Fermat, so the order of g divides q.
        BigInteger g = h.modPow(z,p);
        // x is random below 2^N, and y = g^x mod p is the public value.
        BigInteger x = new BigInteger(N, new SecureRandom());
        BigInteger y = g.modPow(x,p);

        // Diagnostics printed to stdout; they retest primality at certainty 100 but never stop key
        // generation.
        System.out.println("\nChecking the parameters ... \n");
        System.out.println("p size : "+p.bitLength());
        System.out.println("q size : "+q.bitLength());
        System.out.println("z size : "+z.bitLength());

        System.out.println("p \u2212 1 = qz ? : "+p.subtract(BigInteger.ONE).equals(q.multiply(z)));
        
        System.out.println("p prime? : "+p.isProbablePrime(100));
        System.out.println("q prime? : "+q.isProbablePrime(100));

        System.out.println("g = h^z mod p ? : "+g.equals(h.modPow(z,p)));

        System.out.println("y = g^x mod p ? :"+y.equals(g.modPow(x,p)));

        System.out.println("The public key is : (p="+p+", q="+q+", g="+g+", y="+y+")");
        publicKey.setP(p);
        publicKey.setQ(q);
        publicKey.setG(g);
        publicKey.setY(y);

        System.out.println("The private key is : x="+x);
        privateKey.setX(x);

        return iter;
    }

    
    
    /**
     * Signature
     */
    public static Message signing(DsaPublicKey publicKey, DsaPrivateKey privateKey, String message){

        System.out.println("Signing ...");

    	// A fresh secret k below 2^N is drawn on each call; its inverse mod q is used for s.
    	BigInteger k = new BigInteger(N, new SecureRandom());
        // r = (g^k mod p) mod q.
        BigInteger r = (publicKey.getG().modPow(k,publicKey.getP())).mod(publicKey.getQ());
        BigInteger kInv = k.modInverse(publicKey.getQ());
        BigInteger xr = (privateKey.getX().multiply(r));
        
        BigInteger hash = null;
        try {
            hash = hashing(message);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(myDSA.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        BigInteger hmXr = hash.add(xr);
        // s = k^-1 * (H(m) + x*r) mod q; e.g. q=11, k=3 (inverse 4), H=5, x=2, r=7 gives 4*19 =
        // 76, and 76 mod 11 = 10.
        BigInteger s = kInv.multiply(hmXr).mod(publicKey.getQ());

        Message newmessage = new Message(new Signature(r,s),message);

        System.out.println("The signature is : (r="+r+", s="+s+")");

        return newmessage;
    }



    /**
     * Verification
     */
    public static Boolean verifying(DsaPublicKey publicKey, Message message){

        // compareTo != 1 means r <= 0 and != -1 means r >= q, so only 0 < r < q goes on. s gets
        // the same check, which also keeps modInverse from receiving zero.
        if((message.getSignature().getR().compareTo(BigInteger.ZERO) != 1)||(message.getSignature().getR().compareTo(publicKey.getQ()) != -1)){
            return false;
        }
        else if((message.getSignature().getS().compareTo(BigInteger.ZERO) != 1)||(message.getSignature().getS().compareTo(publicKey.getQ()) != -1)){
            return false;
        }
        
        // w = s^-1 mod q.
        BigInteger w = message.getSignature().getS().modInverse(publicKey.getQ());

        BigInteger hash = null;
        try {
            hash = hashing(message.getText());
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(myDSA.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        // u1 = H(m)*w and u2 = r*w mod q; for a valid pair g^u1 * y^u2 = g^k mod p, so v reduces
        // to r.
        BigInteger u1 = hash.multiply(w).mod(publicKey.getQ());
        BigInteger u2 = message.getSignature().getR().multiply(w).mod(publicKey.getQ());

        BigInteger gu1 = publicKey.getG().modPow(u1,publicKey.getP());
        BigInteger yu2 = publicKey.getY().modPow(u2,publicKey.getP());

        BigInteger v = gu1.multiply(yu2).mod(publicKey.getP()).mod(publicKey.getQ());

        // Prints the outcome to stdout as well as returning it.
        if(v.compareTo(message.getSignature().getR())==0){
            System.out.println("true");
            return true;
        }
        else{
            System.out.println("false");
            return false;
        }

    }

    /**
     * Hash of the message: the leftmost N bits of the SHA-256 digest of its UTF-8 bytes
     */
    public static BigInteger hashing (String plaintext) throws UnsupportedEncodingException{
        BigInteger hash = null;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(plaintext.getBytes("UTF-8"));
            // SHA-256 yields 256 bits; shifting right by 256 - N = 96 keeps the leftmost 160, read
            // as a non-negative number.
            hash = new BigInteger(1, digest).shiftRight(digest.length * 8 - N);
        } catch (NoSuchAlgorithmException ex) {
            Logger.getLogger(myDSA.class.getName()).log(Level.SEVERE, null, ex);
        }
        return hash;
    }

    /**
     * Builds a string of '0' and '1' characters, eight per byte of the text in the platform
     * default charset, most significant bit first.
     */
    public static String toBinaryStringWithZero (String text){
        byte[] plainTextByteArray = text.getBytes();

        String plainTextBinaryString = "";
        for(int i = 0; i < plainTextByteArray.length; i++) {
            // For a negative byte, the sign bit is emitted as '1' and adding 128 clears it. The
            // rest is padded to seven bits because the loop starts at 1; e.g. byte -1 becomes 127,
            // giving '1' + '1111111'.
            if (plainTextByteArray[i]<0)
            {
                plainTextBinaryString = plainTextBinaryString + "1";
                plainTextByteArray[i] += 128;
                String STmp = Integer.toBinaryString(plainTextByteArray[i]);
                for(int j = 1; j < (8 - STmp.length()); j++){
                    plainTextBinaryString = plainTextBinaryString + "0";
                }
                plainTextBinaryString = plainTextBinaryString+STmp;
            }
            else {
                // Non-negative bytes are padded with leading zeros to eight bits; e.g. 'A' (65)
                // gives '01000001'.
                String STmp = Integer.toBinaryString(plainTextByteArray[i]);
                for (int j = 0; j < (8 - STmp.length()); j++){
                    plainTextBinaryString = plainTextBinaryString + "0";
                }
                plainTextBinaryString = plainTextBinaryString+STmp;
            }
        }
        return plainTextBinaryString;
    }


}
