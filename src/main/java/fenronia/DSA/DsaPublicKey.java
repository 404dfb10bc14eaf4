package fenronia.DSA;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Serializable holder for p, q, g and y. The setters do no checks, and verifying relies on q
 * dividing p − 1 and on y = g^x mod p, so all four should come from the same generateKey call.
 */
public class DsaPublicKey implements Serializable{
    /**
     * prime modulus
     */
    BigInteger _p;
    /**
     * prime divisor of p - 1
     */
    BigInteger _q;
    /**
     * generator
     */
    BigInteger _g;
    /**
     * public key
     */
    BigInteger _y;

    /**
     * Returns the g
     * @return the g
     */
    public BigInteger getG() {
        return _g;
    }

    /**
     * Sets the value
     * @param _g the value to be set
     */
    public void setG(BigInteger _g) {
        this._g = _g;
    }

    /**
     * Returns the p
     * @return the p
     */
    public BigInteger getP() {
        return _p;
    }

    /**
     * Sets the value
     * @param _p the value to be set
     */
    public void setP(BigInteger _p) {
        this._p = _p;
    }

    /**
     * Returns the q
     * @return the q
     */
    public BigInteger getQ() {
        return _q;
    }

    /**
     * Sets the value
     * @param _q the value to be set
     */
    public void setQ(BigInteger _q) {
        this._q = _q;
    }

    /**
     * Returns the y
     * @return the y
     */
    public BigInteger getY() {
        return _y;
    }

    /**
     * Sets the value
     * @param _y the value to be set
     */
    public void setY(BigInteger _y) {
        this._y = _y;
    }

    /**
     * Public Key Constructor
     */
    public DsaPublicKey(){}
}
