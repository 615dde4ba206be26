package be.elranor.jdirsize.util;

/**
 * Basic methods each setting window should have.
 */
public interface Setting
{
    /**
     * Contract for a settings page; its modified status is set and read through setModified and
     * isModified.
     */
    public void init();
    
    public void apply();
    
    public void cancel();
    
    // Set/reset modified status?
    public void setModified(boolean bModified);
    
    // Was this dialog modified?
    public boolean isModified();
}
