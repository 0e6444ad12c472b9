package com.sylevo.caibo.service;

/** Started by the launcher on every start; like BackgroundService it has no work of its own here. */
public class LoadingService extends BackgroundService {
}
