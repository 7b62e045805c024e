package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PaymentDTO;

/**
 * Contract for the bill QR scanner.
 */
public interface PaymentScannerView extends View {

    void showPaymentScreen(PaymentDTO payment);

    void resumeScanner();

    void pauseScanner();
}
