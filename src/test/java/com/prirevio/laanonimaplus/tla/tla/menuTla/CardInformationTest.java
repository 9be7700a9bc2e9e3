/*
 * Follows a holder from the card home through the suffix screen to the card detail, and then to
 * the last statement in the PDF viewer, against a fresh stub server. The second test covers two
 * error paths on the same screens. An unknown suffix closes the detail screen, and a card whose
 * statement was removed from server state keeps it open and starts nothing.
 */
package com.prirevio.laanonimaplus.tla.tla.menuTla;

import static com.prirevio.laanonimaplus.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.prirevio.laanonimaplus.AppTestSupport;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.pdfViewer.PdfViewerActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.tlaCardInformation.CreditCardInformationActivity;
import com.prirevio.laanonimaplus.tla.tla.menuTla.tlaCardInformation.GetSuffixCardActivity;
import com.prirevio.stubserver.Phone;
import com.prirevio.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** A card holder sees the card's balances and dates, then opens the last statement. */
@RunWith(Phone.class)
public class CardInformationTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshServer();
        CardTestSupport.freshState();
    }

    @Test
    public void holderSeesBalancesThenLastStatement() throws Exception {
        TLAHomeActivity tla = CardTestSupport.cardHome(server, "30111222");
        assertEquals(tla.getString(R.string.title_tla_client),
                ((TextView) tla.findViewById(R.id.tvTitleCardClient)).getText().toString());
        tla.findViewById(R.id.btn_continue).performClick();
        GetSuffixCardActivity suffix = (GetSuffixCardActivity) next(tla);
        // 4521 is the key of the holder's card in the stub state.
        Activity info = next(CardTestSupport.typeSuffix(suffix, "4521"));
        assertTrue(info instanceof CreditCardInformationActivity);
        assertTrue(server.log.contains("GET card/getCardResumeInfo"));
        assertEquals("Ana Pérez", ((TextView) info.findViewById(R.id.tvCardOwnerName)).getText().toString());
        // The statement's raw amount 123456.78 shows here as $123.456,78, with dots for thousands
        // and a comma for cents.
        assertEquals(info.getString(R.string.tla_card_info_pesos_amount_text) + " $123.456,78",
                ((TextView) info.findViewById(R.id.tvBalanceInPesosLabel)).getText().toString());
        assertTrue(((TextView) info.findViewById(R.id.tvNextExpirationDateLabel)).getText().toString().endsWith("07/01/2027"));

        info.findViewById(R.id.btn_continue).performClick();
        Activity viewer = next(info);
        assertTrue(viewer instanceof PdfViewerActivity);
        // The extra holds a file path. Reading the file as ISO-8859-1 maps each byte to one char,
        // so the PDF header and its text can be searched as a string.
        File pdf = new File(viewer.getIntent().getStringExtra("KEY_PDF_VIEWER_BIG_DOCUMENT_BASE_64"));
        String text = new String(Files.readAllBytes(pdf.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        // Checks the PDF header and that the statement's month and raw amount appear in the file.
        assertTrue(text.startsWith("%PDF-1.4") && text.contains("Noviembre 2026") && text.contains("123456.78"));
    }

    /** An unknown card: the detail screen shows the error and closes. No statement yet: it stays. */
    @Test
    public void unknownCardOrMissingStatementShowTheError() throws Exception {
        TLAHomeActivity tla = CardTestSupport.cardHome(server, "30111222");
        tla.findViewById(R.id.btn_continue).performClick();
        // Suffix 9999 matches no card, so the detail screen shows the error dialog, and its only
        // button closes the screen.
        Activity info = next(CardTestSupport.typeSuffix((GetSuffixCardActivity) next(tla), "9999"));
        assertEquals(info.getString(R.string.card_infor_error_body), CardTestSupport.dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btFirstAction).performClick();
        assertTrue(info.isFinishing());

        // The card stays listed but has no last statement.
        server.state.getAsJsonObject("card").getAsJsonObject("holders").getAsJsonObject("30111222")
                .getAsJsonObject("cards").getAsJsonObject("4521").remove("statement");
        // Clearing the dialogs means the latest dialog is the one this second half opens.
        ShadowDialog.reset();
        tla.findViewById(R.id.btn_continue).performClick();
        Activity info2 = next(CardTestSupport.typeSuffix((GetSuffixCardActivity) next(tla), "4521"));
        info2.findViewById(R.id.btn_continue).performClick();
        assertEquals(info2.getString(R.string.card_infor_error_body), CardTestSupport.dialogText());
        assertTrue(server.log.contains("GET card/callCardLastResume"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btFirstAction).performClick();
        // Here the same error leaves the detail screen open, and no viewer is started.
        assertFalse(info2.isFinishing());
        assertNull(shadowOf(info2).getNextStartedActivity());
    }
}
