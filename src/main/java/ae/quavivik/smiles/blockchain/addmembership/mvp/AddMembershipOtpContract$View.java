/*
 * Callbacks for the OTP step: conversion results, and OTP-hash stamping results. Stamping
 * callbacks also carry the action string passed in, so the view can tell which operation finished.
 */
package ae.quavivik.smiles.blockchain.addmembership.mvp;

import ae.quavivik.smiles.core.models.blockchain.ConvertTransactionResponse;
import ae.quavivik.smiles.core.models.blockchain.StampOTPHashResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface AddMembershipOtpContract$View extends BaseView {
    void onConversionSuccess(ConvertTransactionResponse convertTransactionResponse);

    void onConversionFailure(String message);

    void onStampOTPHashSuccess(StampOTPHashResponse stampOTPHashResponse,String action );

    void onStampOTPHashFailure(String message,String action);
}
