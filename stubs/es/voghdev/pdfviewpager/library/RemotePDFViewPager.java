/*
 * Stand-in for the PDF viewer library es.voghdev.pdfviewpager, which no registry serves: a pager
 * that downloads the PDF at a URL into the app's cache (named by the URL's last segment) and tells
 * the listener; the caller then sets a PDFPagerAdapter on it to show the pages.
 */
package es.voghdev.pdfviewpager.library;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import pdf.RemoteFileLoader;

public class RemotePDFViewPager extends ViewPager {
    public RemotePDFViewPager(Context context, String pdfUrl, RemoteFileLoader.DownloadListener listener) {
        super(context);
        String name = pdfUrl.substring(pdfUrl.lastIndexOf('/') + 1);
        new RemoteFileLoader(listener).download(pdfUrl, new File(context.getCacheDir(), name).getPath());
    }
}
