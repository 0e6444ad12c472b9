// Stand-in for the Tencent IM SDK's image element, which no registry serves here: it keeps the
// picked file's path.
package com.tencent;

public class TIMImageElem extends TIMElem {
    private String path = "";

    public TIMImageElem() {
        super(TIMElemType.Image);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
