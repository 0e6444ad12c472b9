package com.sylevo.cp365.caibodata;

/** A write's reply: code and message. */
public class CrazyState extends BaseData {
}
