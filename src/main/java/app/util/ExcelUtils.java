/*
 * Writes a single-sheet .xls workbook through a shared instance that keeps the open workbook and
 * sheet between calls. Calls must come in order: createExcel, writeHeader, writeRows, then close,
 * since writeHeader needs the workbook and writeRows needs the sheet; nothing reaches disk until
 * close.
 */
package app.util;

import com.brametec.planner.ui.home.bean.ExcelBean;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * 导出号码表格(.xls)：表头一行，每个号码一行（编号、手机号、状态）
 */
public class ExcelUtils {

    public static ExcelUtils instance;

    private WritableWorkbook workbook;
    private WritableSheet sheet;

    public static ExcelUtils getInstance() {
        if (instance == null) {
            synchronized (ExcelUtils.class) {
                if (instance == null) {
                    instance = new ExcelUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the workbook file dir/fileName, making dir first when it does not exist.
     */
    public void createExcel(String dir, String fileName) {
        try {
            new File(dir).mkdirs();
            // An IOException is only printed, leaving workbook at its previous value, which is
            // null before the first successful call.
            workbook = Workbook.createWorkbook(new File(dir, fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeHeader(String sheetName, String[] titles, WritableCellFormat format) throws WriteException {
        sheet = workbook.createSheet(sheetName, 0);
        for (int i = 0; i < titles.length; i++) {
            sheet.addCell(new Label(i, 0, titles[i], format));
        }
    }

    public void writeRows(List<ExcelBean> rows, WritableCellFormat format) throws WriteException {
        for (int i = 0; i < rows.size(); i++) {
            ExcelBean row = rows.get(i);
            // Data starts below the header, so list item i lands in sheet row i + 1, with index,
            // phone and status text in columns 0 to 2.
            sheet.addCell(new Label(0, i + 1, row.getIndex(), format));
            sheet.addCell(new Label(1, i + 1, row.getPhone(), format));
            sheet.addCell(new Label(2, i + 1, row.getStatus_text(), format));
        }
    }

    public void close() throws WriteException {
        try {
            try {
                workbook.write();
            } finally {
                // close runs in finally so the file is released even when write throws; an
                // IOException from either is printed, while a WriteException reaches the caller.
                workbook.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
