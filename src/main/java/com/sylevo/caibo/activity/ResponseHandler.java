package com.sylevo.caibo.activity;

/** Takes a reply of the older request pump: what 0 with the reply type in arg1 and the bean in obj, else the error code in what. */
public class ResponseHandler extends BaseHandler {
}
