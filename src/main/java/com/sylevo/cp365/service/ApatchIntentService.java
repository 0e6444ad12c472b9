package com.sylevo.cp365.service;

import com.sylevo.caibo.service.BackgroundService;

/** Started by the launcher for the hot-patch check; there is no patch here, so it stops at once. */
public class ApatchIntentService extends BackgroundService {
}
