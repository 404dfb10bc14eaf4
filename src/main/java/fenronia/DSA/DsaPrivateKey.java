package fenronia.DSA;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Holds the secret exponent x, where y = g^x mod p in the matching public key.
 */
public class DsaPrivateKey implements Serializable {
     
    /**
     * _x private key
     */
    BigInteger _x;

    /**
     * Returns the x
     * @return the x
     */
    public BigInteger getX() {
        return _x;
    }

    /**
     * Sets the value
     * @param _x the value to be set
     */
    public void setX(BigInteger _x) {
        this._x = _x;
    }
}
