package request

import coil.request.RequestDelegate

// No-op by default.
fun RequestDelegate.start() {}

// No-op by default.
fun RequestDelegate.complete() {}
