package com.sylevo.cp365.caibodata;

/** The server's answer to a match guess. */
public class SockerballBetData extends BaseStatus {
}
