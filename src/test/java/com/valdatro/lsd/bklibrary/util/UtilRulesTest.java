/*
 * Checks Validators, BklibDate, LoanFormatUtils and TemplateParser directly, each assertion
 * pairing one input with the value or verdict the screens depend on. The date test changes the
 * default time zone and restores it in finally, so the change cannot reach other tests.
 */
package com.valdatro.lsd.bklibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.TimeZone;

/**
 * The input rules, date arithmetic and display formats that the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void validatorsAcceptOnlyWhatTheFormsAllow() {
        assertTrue(Validators.isValidEmail("jane.doe+x@mail.example.com"));
        // A space in the local part and a domain label that starts with a hyphen are both refused.
        assertFalse(Validators.isValidEmail("jane doe@example.com"));
        assertFalse(Validators.isValidEmail("jane@-example.com"));

        // Exactly nine digits are accepted: a tenth digit or a letter in place of a digit fails.
        assertTrue(Validators.isValidNineDigitId("123456789"));
        assertFalse(Validators.isValidNineDigitId("1234567890"));
        assertFalse(Validators.isValidNineDigitId("12345678a"));

        assertTrue(Validators.isValidPhone("(555) 123-4567"));
        assertTrue(Validators.isValidPhone("555-123-4567"));
        // Both separator styles pass, but three digits followed by seven with no separator between
        // them does not.
        assertFalse(Validators.isValidPhone("555-1234567"));

        assertTrue(Validators.isValidUsername("j.rivera_01"));
        // Two characters are too few for a username.
        assertFalse(Validators.isValidUsername("jr"));

        assertTrue(Validators.isValidPassword("Secret#2024", "jrivera"));
        assertFalse("no special character", Validators.isValidPassword("Secret2024", "jrivera"));
        assertFalse("no digit", Validators.isValidPassword("Secret#word", "jrivera"));
        assertFalse("no upper case", Validators.isValidPassword("secret#2024", "jrivera"));
        assertFalse("too short", Validators.isValidPassword("Se#2024", "jrivera"));
        // The username is passed in so that a password containing it is refused: "JRivera"
        // contains "jrivera" in a different case.
        assertFalse("holds the username", Validators.isValidPassword("JRivera#2024", "jrivera"));
        // Everything before the trailing space is a valid password, so only the space causes the
        // refusal.
        assertFalse("character not allowed", Validators.isValidPassword("Secret#2024 ", "jrivera"));
    }

    @Test
    public void datesParseAndCountCalendarDays() {
        TimeZone saved = TimeZone.getDefault();
        // A zone with daylight saving, so the November and March dates below span clock changes.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // A one-digit month and day parse, and are padded to two digits on output.
            assertEquals("2017-01-05", BklibDate.parse2("2017-1-5").toPattern("yyyy-MM-dd"));
            // The night clocks go back is 25 hours long and still one day.
            assertEquals(1, BklibDate.parse2("2023-11-05").difference(BklibDate.parse2("2023-11-06")).getDays());
            // The difference is signed: counting back from the 12th to the 9th gives -3, across
            // the night the clocks go forward.
            assertEquals(-3, BklibDate.parse2("2024-03-12").difference(BklibDate.parse2("2024-03-09")).getDays());
            assertTrue(BklibDate.parse2("2024-03-09").compareTo(BklibDate.parse2("2024-03-12")) < 0);
            // The 31st to the 31st six months on is six months, though February has no 31st.
            assertEquals(6, BklibDate.parse2("2024-01-31").difference(BklibDate.parse2("2024-07-31")).getMonths());
            // A date in the last days of December keeps its own year.
            assertEquals("12/2024", LoanFormatUtils.formatMonthYearSlash("2024-12-30"));
            // Text that is not a date gives "n/a" instead of an error.
            assertEquals("n/a", LoanFormatUtils.formatDateSlash("not a date"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void formatsShowAmountsTermsAndTemplates() {
        // Two decimals with grouping and a dollar sign; the rounded form takes 1234.5 up to
        // $1,235.
        assertEquals("$1,234.50", LoanFormatUtils.formatCurrency(1234.5));
        assertEquals("$1,235", LoanFormatUtils.formatCurrencyRounded(1234.5));
        // The input may already carry grouping commas; true keeps two decimals, false keeps none.
        assertEquals("1,234,567.89", LoanFormatUtils.formatNumberString("1234567.891", true));
        assertEquals("1,234", LoanFormatUtils.formatNumberString("1,234.5", false));
        assertEquals("(555) 123-4567", LoanFormatUtils.formatPhoneNumber("5551234567"));
        // Only the last four digits stay visible.
        assertEquals("XXXXX-6789", LoanFormatUtils.maskAccountNumber("123456789"));

        // Months split into years and months; 12 gives a singular year with no months part.
        assertEquals("2 years 6 months", LoanFormatUtils.formatTermMonths(30));
        assertEquals("1 year", LoanFormatUtils.formatTermMonths(12));
        assertEquals("2 years 6 months", LoanFormatUtils.formatYearsAndMonths(2.5));
        // 2.99 years is 2 years and 11.88 months: that rounds to 3 years, not "2 years 12 months".
        assertEquals("3 years", LoanFormatUtils.formatYearsAndMonths(2.99));

        HashMap<String, String> values = new HashMap<>();
        values.put("amount", "$100.00");
        // Placeholders are filled from the map, and a placeholder with no key in the map sets
        // hadError.
        TemplateParser.ParseResult filled = TemplateParser.INSTANCE.expandTemplate("Pay ${amount} today", values);
        assertEquals("Pay $100.00 today", filled.getOutputString());
        assertFalse(filled.getHadError());
        assertTrue(TemplateParser.INSTANCE.expandTemplate("Call ${phone}", values).getHadError());
    }
}
