// Stand-in for the Tencent IM SDK's element type, which no registry serves here.
package com.tencent;

public enum TIMElemType {
    Text, Image, Custom, Face
}
