/*
 * Renders every page of a PDF file to a bitmap with PdfBox-Android and stacks the pages in a
 * vertical LinearLayout inside a ScrollView, built in code with no layout file. Each page is
 * scaled to the screen width. Any failure to load or render shows a toast.
 */
package garvidor.companyapp.training.Base_Partion;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;

import garvidor.companyapp.training.Component.Global;

/**
 * Shows the pages of the decrypted PDF (namePdfFile.pdf in the PDF folder) one under another.
 */
public class Pdfact extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(pages);
        setContentView(scroll);
        File pdf = new File(Global.getProviderFindFile(this).getLocalDirFilePdf() + "/namePdfFile.pdf");
        int width = getResources().getDisplayMetrics().widthPixels;
        // PDFBoxResourceLoader.init must run before PDDocument.load, because the library reads its
        // bundled resources through it.
        PDFBoxResourceLoader.init(getApplicationContext());
        // try-with-resources closes the document once the loop ends, whether it succeeded or
        // threw.
        try (PDDocument document = PDDocument.load(pdf)) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                ImageView image = new ImageView(this);
                // The scale is the screen width in pixels over the page width in points. A 1080 px
                // screen and a 540 pt page give 2.0, so the bitmap comes out 1080 px wide.
                image.setImageBitmap(renderer.renderImage(i, width / document.getPage(i).getMediaBox().getWidth()));
                image.setAdjustViewBounds(true);
                pages.addView(image);
            }
        } catch (Exception e) {
            Toast.makeText(this, "فایل قابل نمایش نیست", Toast.LENGTH_SHORT).show();
        }
    }
}
