package fenronia.DSA;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * The DSA pair (r, s). verifying accepts it only when both values lie strictly between 0 and q.
 */
public class Signature implements Serializable {
    /**
     * _r signature value
     */
    public BigInteger _r;
    /**
     * _s signature value
     */
    public BigInteger _s;

    /**
     * Stores r and s unchecked, and their range is enforced only in verifying.
     */
    public Signature(BigInteger r, BigInteger s){
        _r = r;
        _s = s;
    }
    
    /**
     * Returns the r
     * @return the r
     */
    public BigInteger getR() {
        return _r;
    }

    /**
     * Sets the value
     * @param _r the value to be set
     */
    public void setR(BigInteger _r) {
        this._r = _r;
    }

    /**
     * Returns the s
     * @return the s
     */
    public BigInteger getS() {
        return _s;
    }

    /**
     * Sets the value
     * @param _s the value to be set
     */
    public void setS(BigInteger _s) {
        this._s = _s;
    }
}
