/*
 * Event carrying one integer type code, set at construction and read only through getType.
 */
package cn.fs.aienglish.utils.rxbus.event;

/**
 * 屏幕方向事件
 */
public class ScreenRotateEvent {

    private int type;

    public int getType() {
        return type;
    }

    public ScreenRotateEvent(int type) {
        this.type = type;
    }

}
