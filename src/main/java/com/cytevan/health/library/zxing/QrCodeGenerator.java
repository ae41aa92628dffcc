package com.cytevan.health.library.zxing;

/**
 * Another name of QrCodeManager, kept for its callers.
 */
public class QrCodeGenerator extends QrCodeManager {
}
