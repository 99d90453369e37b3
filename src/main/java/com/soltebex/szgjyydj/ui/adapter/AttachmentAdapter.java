/*
 * Binds attachment entries into grid cells, each showing the entry's title with a file-type icon
 * drawn above it. getFileType maps an extension, dot included, to a FileType, and bindItem cuts
 * that extension from the href and picks the icon. Only WORD, XLS, PPT and PDF get their own
 * icons; JPG, ZIP and unknown types share the plain file icon.
 */
package com.soltebex.szgjyydj.ui.adapter;

import android.content.Context;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.adapter2.ViewHolderAdapter;
import com.soltebex.szgjyydj.common.model.ViewHolder;
import com.soltebex.szgjyydj.news.download.FileType;
import com.soltebex.szgjyydj.news.model.AttachsBean;

import java.util.List;

public class AttachmentAdapter extends ViewHolderAdapter<AttachsBean> {
    public AttachmentAdapter(Context context, List<AttachsBean> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.grid_item_attachment;
    }

    /**
     * Matching is exact and case-sensitive, so ".DOCX" or ".Pdf" give UNKNOWN. The suffix passed
     * in must be non-null, because a string switch on null throws.
     */
    private FileType getFileType(String suffix) {
        switch (suffix) {
            case ".doc":
            case ".docx":
                return FileType.WORD;
            case ".xls":
            case ".xlsx":
                return FileType.XLS;
            case ".ppt":
            case ".pptx":
                return FileType.PPT;
            case ".pdf":
                return FileType.PDF;
            case ".jpg":
            case ".jpeg":
                return FileType.JPG;
            case ".zip":
                return FileType.ZIP;
            default:
                return FileType.UNKNOWN;
        }
    }

    @Override
    protected void bindItem(ViewHolder holder, int position) {
        // The href must be non-null for the suffix cut below.
        AttachsBean attachsBean = items.get(position);
        String href = attachsBean.getHref();
        // The suffix runs from the last dot: "a/b.report.docx" gives ".docx". An href with no dot
        // is taken whole, so it matches no type and gets the plain file icon.
        String suffix = href.substring(Math.max(0, href.lastIndexOf(".")));
        int id;
        // Each branch repeats the same pure lookup, so the branch order alone decides the icon.
        if (getFileType(suffix) == FileType.WORD) {
            id = R.mipmap.file_word;
        } else if (getFileType(suffix) == FileType.XLS) {
            id = R.mipmap.file_xls;
        } else if (getFileType(suffix) == FileType.PPT) {
            id = R.mipmap.file_ppt;
        } else if (getFileType(suffix) == FileType.PDF) {
            id = R.mipmap.file_pdf;
        } else {
            id = R.mipmap.file;
        }
        // The second argument is the top drawable. Zeros clear the left, right and bottom
        // drawables a recycled cell may still carry.
        holder.mTextView_1.setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0);
        holder.mTextView_1.setText(attachsBean.getTitle());
    }
}
