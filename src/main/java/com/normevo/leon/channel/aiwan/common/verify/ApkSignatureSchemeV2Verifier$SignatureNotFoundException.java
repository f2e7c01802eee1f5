/*
 * Checked exception that carries only a message; the fixed serialVersionUID keeps its serialized
 * form stable.
 */
package com.normevo.leon.channel.aiwan.common.verify;

/**
 * Description : 验签异常
 */
public class ApkSignatureSchemeV2Verifier$SignatureNotFoundException extends Exception {
    public static final long serialVersionUID = 1L;

    public ApkSignatureSchemeV2Verifier$SignatureNotFoundException(String info) {
        super(info);
    }
}
