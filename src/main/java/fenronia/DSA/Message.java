package fenronia.DSA;

import java.io.Serializable;

/**
 * Pairs a text with its signature. verifying hashes getText(), so a text changed after signing no
 * longer matches the signature.
 */
public class Message implements Serializable {
    private Signature _signature;
    private String _text;
    
    public Message(Signature signature, String text){
        _signature = signature;
        _text = text;
    }
    
    /**
     * Returns the text
     * @return the text
     */
    public String getText() {
        return _text;
    }

    /**
     * Sets the value
     * @param _text the value to be set
     */
    public void setText(String _text) {
        this._text = _text;
    }

    /**
     * Returns the signature
     * @return the signature
     */
    public Signature getSignature() {
        return _signature;
    }

    /**
     * Sets the value
     * @param _signature the value to be set
     */
    public void setSignature(Signature _signature) {
        this._signature = _signature;
    }
    
}
