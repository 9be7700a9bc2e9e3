/*
 * Checks the price scanner against a stub server, feeding a generated barcode image to the
 * emulated camera and typing codes on the manual screen. Both ways ask the server for the
 * product's price and open the priced screen on a hit. The manual way also checks the length rule,
 * a code the server doesn't price, and a stopped server. The camera permission is granted in
 * setUp, so the scanner opens without asking.
 */
package com.prirevio.laanonimaplus.web;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static com.prirevio.laanonimaplus.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.home.HomeNavigationActivity;
import com.prirevio.laanonimaplus.pricesScanner.PricesScannerActivity;
import com.prirevio.laanonimaplus.pricesScanner.ProductUseManualCodeActivity;
import com.prirevio.laanonimaplus.pricesScanner.ScannedProductPricedActivity;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The price scanner (camera frame or typed code) from Home's scanner tile. */
@RunWith(Phone.class)
public class PricesScannerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        AppTestSupport.freshApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** An EAN-13 barcode of this code on a white label, as held up to the camera. */
    private static Bitmap barcode(String ean) throws Exception {
        // ZXing draws the code as a matrix at least 480 by 240; for a 13-digit code the encoder
        // also checks the check digit and throws if it doesn't match.
        BitMatrix m = new EAN13Writer().encode(ean, BarcodeFormat.EAN_13, 480, 240);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        // Each matrix cell becomes one pixel, black for a bar and white otherwise, so the label
        // has full contrast.
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        return bitmap;
    }

    private static PricesScannerActivity openScanner(HomeNavigationActivity home) throws Exception {
        View tile = home.findViewById(R.id.cl_price_scanner_home);
        // The assertion catches Home hiding the tile, which would make the click below pointless.
        assertEquals(View.VISIBLE, tile.getVisibility());
        tile.performClick();
        return (PricesScannerActivity) next(home);
    }

    @Test
    public void scannedBarcodeShowsItsPrice() throws Exception {
        PricesScannerActivity scanner = openScanner(WebJobs.startHome(server, WebJobs.DNI));
        Bitmap label = barcode("7790001000033");
        // waitUntil repeats the call until it returns true.
        waitUntil(() -> Phone.showToCamera(label));

        Activity priced = next(scanner);
        assertTrue(priced instanceof ScannedProductPricedActivity);
        // The scan is priced by the server, and the price and info text come from its answer.
        assertTrue(server.log.contains("GET etrade/getScannedProductPrice"));
        assertEquals("$2.300,00*", ((TextView) priced.findViewById(R.id.productPrice)).getText().toString());
        assertEquals("7790001000033 Queso crema 290 g", ((TextView) priced.findViewById(R.id.tv_product_info)).getText().toString());
    }

    /** Typed codes: 10 to 13 characters; a code the branch doesn't sell → toast; a product without photo; no server → error popup. */
    @Test
    public void manualCodeRulesAndMisses() throws Exception {
        PricesScannerActivity scanner = openScanner(WebJobs.startHome(server, WebJobs.DNI));
        // This card on the scanner opens the screen for typing a code.
        scanner.findViewById(R.id.cv_put_manual_code).performClick();
        ProductUseManualCodeActivity manual = (ProductUseManualCodeActivity) next(scanner);
        EditText code = manual.findViewById(R.id.tv_ean_code_input);
        // The search card has the same id on the manual screen as on the scanner.
        View search = manual.findViewById(R.id.cv_put_manual_code);

        // Nine characters, below the ten allowed: search stays off and the error text shows.
        code.setText("779000100");
        assertFalse(search.isEnabled());
        assertEquals(View.VISIBLE, manual.findViewById(R.id.tv_error_code).getVisibility());
        // Thirteen characters pass the length rule, and the error text turns invisible rather than
        // gone.
        code.setText("7790001000999");
        assertTrue(search.isEnabled());
        assertEquals(View.INVISIBLE, manual.findViewById(R.id.tv_error_code).getVisibility());
        search.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // A code the server doesn't price still makes the call, then shows a toast and stays on
        // the manual screen.
        assertEquals(manual.getString(R.string.manual_code_input_fail_text), ShadowToast.getTextOfLatestToast());
        assertTrue(server.log.contains("GET etrade/getScannedProductPrice"));
        assertFalse(WebJobs.opened(manual, ScannedProductPricedActivity.class));

        code.setText("7790001000026");
        search.performClick();
        Activity priced = next(manual);
        assertEquals("$1.890,50*", ((TextView) priced.findViewById(R.id.productPrice)).getText().toString());
        // Opening the priced screen clears the typed code.
        assertEquals("", code.getText().toString());

        // With the server stopped, the request fails and ends in the error dialog, not the toast.
        server.stop();
        code.setText("7790001000019");
        search.performClick();
        // The wait skips the progress dialog, which has no title view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogTitle) != null);
        assertEquals(manual.getString(R.string.generic_error_change_psw_title), ((TextView) ShadowDialog
                .getLatestDialog().findViewById(R.id.tvDialogTitle)).getText().toString());
    }
}
