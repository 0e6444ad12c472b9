// Stand-in for the Tencent IM SDK's image element, which no registry serves here: it keeps the
// picked file's path and the level it is to be sent at (1, compressed, unless the original is
// asked for).
package com.tencent;

public class TIMImageElem extends TIMElem {
    private String path = "";
    private int level = 1;

    public TIMImageElem() {
        super(TIMElemType.Image);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
