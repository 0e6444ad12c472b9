package com.sylevo.cp365.service;

import com.sylevo.caibo.service.BackgroundService;

/** Started by the launcher; like BackgroundService it has no work of its own here. */
public class StepService extends BackgroundService {
}
