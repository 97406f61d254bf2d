/*
 * Base type for audio sources that a mixer pulls from. Each node carries an identifier and an
 * optional status listener. By default it yields no data: getData returns null, hasData returns
 * false and stop does nothing, so subclasses override what they supply.
 */
package cn.fs.aienglish.utils.call.mix.node;

public abstract class BaseNode {


    protected String identifier;

    protected NodeStatusListener mStatusListener;

    public BaseNode(String identifier) {
        this.identifier = identifier;
    }

    public void setStatusListener(NodeStatusListener statusListener) {
        this.mStatusListener = statusListener;
    }

    public NodeStatusListener getStatusListener() {

        return mStatusListener;
    }

    public String getIdentifier() {
        return identifier;
    }

    public byte[] getData() {
        return null;
    }

    public void stop() {
    }

    public boolean hasData() {
        return false;
    }

}
