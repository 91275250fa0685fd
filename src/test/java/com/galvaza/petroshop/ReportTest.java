/*
 * Tests the report screen for an ad, reached from the detail page of the first ad in a logged-in
 * user's Home feed. openReport waits until the reason list has laid out row 4, so reason can read
 * any of rows 0 to 4 without a null holder. The first test sends a reason with a description and
 * checks the JSON the stub server holds under reports; the second checks the refusals for no
 * reason, a description of ten letters and being offline.
 */
package com.galvaza.petroshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.galvaza.petroshop.ads.DetailActivity;
import com.galvaza.petroshop.ads.ReportActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

public class ReportTest extends AppTest {

    /** A logged-in user opens the first ad of Home's feed and its report screen. */
    private ReportActivity openReport() {
        DetailActivity detail = DetailTest.openAd(DetailTest.loggedInHome(this, "09130000446"), 0);
        detail.reportButton.performClick();
        ReportActivity report = next(detail, ReportActivity.class);
        // There are five reasons, and row 4 is the last one.
        await("reasons", () -> report.reportList.getAdapter() != null
                && report.reportList.findViewHolderForAdapterPosition(4) != null);
        return report;
    }

    private static RadioButton reason(ReportActivity report, int row) {
        // The row must already be laid out, which openReport ensures; otherwise
        // findViewHolderForAdapterPosition gives null.
        return report.reportList.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.radio_button);
    }

    private List<JsonObject> reports() {
        return DetailTest.held(this, "reports");
    }

    @Test
    public void aReasonAndADescriptionAreSent() {
        ReportActivity report = openReport();
        assertEquals("گزارش آگهی پژو ۲۰۶ تیپ ۲ مدل ۹۸", report.titleView.getText().toString());
        assertEquals(5, report.reportList.getAdapter().getItemCount());
        assertEquals("قیمت نادرست یا نامناسب", reason(report, 1).getText().toString());

        reason(report, 1).performClick();
        // Checking the radio is awaited rather than asserted straight after the click.
        await("checked", () -> reason(report, 1).isChecked());
        report.reasonInput.setText("قیمت با آگهی‌های مشابه نمی‌خواند");
        report.submitButton.performClick();
        // A successful send finishes the screen.
        await("sent", report::isFinishing);
        assertEquals("گزارش شما ثبت شد؛ سپاس از همراهی شما", toast(report));
        // The held report carries the ad's slug, the chosen reason's text as ads_problem and the
        // typed description.
        JsonObject held = reports().get(0);
        assertEquals("ps1", held.get("ads_slug").getAsString());
        assertEquals("قیمت نادرست یا نامناسب", held.get("ads_problem").getAsString());
        assertEquals("قیمت با آگهی‌های مشابه نمی‌خواند", held.get("description").getAsString());
    }

    @Test
    public void nothingIsSentWithoutAReasonWithTenLettersOrOffline() {
        ReportActivity report = openReport();
        assertTrue(report.reasonLayout.getHint().toString().contains("بیش از ۱۰"));
        report.reasonInput.setText("آگهی تکراری است");
        report.submitButton.performClick();
        // Without a chosen reason the toast reads btnSendReport and the button stays clickable, so
        // no send began.
        assertEquals("btnSendReport", toast(report));
        assertTrue("not sending", report.submitButton.isClickable());

        reason(report, 0).performClick();
        // The hint asks for more than ten letters, so exactly ten digits are refused with an
        // error, while eleven below pass this check.
        report.reasonInput.setText("۱۲۳۴۵۶۷۸۹۰");
        report.submitButton.performClick();
        assertNotNull(report.reasonLayout.getError());
        assertTrue("not sending", report.submitButton.isClickable());

        setOnline(false);
        report.reasonInput.setText("۱۲۳۴۵۶۷۸۹۰۱");
        report.submitButton.performClick();
        // Offline, the eleven digits clear the length error, but the no_internet toast appears and
        // nothing is held.
        assertEquals(null, report.reasonLayout.getError());
        assertEquals(report.getString(R.string.no_internet), toast(report));
        assertTrue(report.submitButton.isClickable() && reports().isEmpty());

        DetailTest.onTopOfOthers(report);
        // Cancel finishes the report screen.
        report.cancelButton.performClick();
        assertTrue(report.isFinishing());
    }
}
