/*
 * Reads the disclosure.txt asset as HTML and turns it into styled text for the data policy dialog.
 * A private tag handler adds the line breaks and bullets for list tags. The asset is read
 * synchronously on the calling thread, and each call reads it again.
 */
package com.ralravia.lsd.views;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import com.valdatro.lsd.bklibrary.main.LoanViewModel;
import com.ralravia.lsd.main.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xml.sax.XMLReader;

public class DisclosureViewModel extends LoanViewModel {

    Spanned loadDisclosureText() {
        StringBuilder stringBuilder = new StringBuilder();

        // Lines are appended with no separator, so line breaks in the file are lost and layout
        // must come from the HTML tags. On IOException the trace is printed and whatever was read
        // so far is rendered.
        try (InputStream is = App.getContext().getAssets().open("disclosure.txt");
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            String str;
            while ((str = reader.readLine()) != null) {
                stringBuilder.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // No image getter is passed; only the list handler below extends the default tag handling.
        return Html.fromHtml(stringBuilder.toString(), null, new ListTagHandler());
    }

    // Renders list tags, which Html.fromHtml does not handle, as line breaks and bullets
    private class ListTagHandler implements Html.TagHandler {
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if ("ul".equals(tag) && !opening) {
                output.append("\n");
            }
            // Example: "<ul><li>A</li><li>B</li></ul>" renders as a newline, "•A", a newline, "•B"
            // and a closing newline.
            if ("li".equals(tag) && opening) {
                output.append("\n\u2022");
            }
        }
    }

}
