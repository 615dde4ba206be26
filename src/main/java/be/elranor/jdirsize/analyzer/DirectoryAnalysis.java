package be.elranor.jdirsize.analyzer;

import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * This class performs the actual analyze of a directory. It is possible to cancel the analyze at
 * any time and all detail of an analysis can be queried.
 *
 */
public final class DirectoryAnalysis {
    // --- Global variables --------------------------------------------------
    public static final int SORT_BY_LABEL = 0;
    public static final int SORT_BY_VALUE = 1;
    /**
     * Replaced by setRoot; doAnalysis analyzes it only when it is not null.
     */
    private DirectoryTreeNode root = null;      //The root tree node.
    /**
     * Incremented on entry to analyze and decremented on exit, so it is the depth of the node
     * being processed. The root gets level 0.
     */
    private int dirLevel = 0;                   //The current subdirectory level.
    private long fileCount = 0;                 //The number of files analyzed.
    private long dirCount = 0;                  //The number of directories analyzed.
    private boolean analysisCancelled = false;  //A boolean to indicate analysis cancel.

    /**
     * Indices 0 to 5 hold, in order: the path of the last finished node, the time it finished, its
     * formatted size, its raw size, the directory count and the file count.
     */
    private AnalysisDetail[] details = new AnalysisDetail[6];       //General detail info.
    /**
     * Holds at most 10 direct subdirectories of the root, largest size first.
     */
    private ArrayList largeDirs = new ArrayList();                  //Large dirs arraylist.
    /**
     * Holds at most 100 files, largest size first.
     */
    private ArrayList largeFiles = new ArrayList();                 //Large files arraylist.
    /**
     * Holds at most 100 files, newest lastModified first.
     */
    private ArrayList newFiles = new ArrayList();                   //New files arraylist.
    /**
     * Holds at most 100 files, oldest lastModified first.
     */
    private ArrayList oldFiles = new ArrayList();                   //Old files arraylist.

    /**
     * Counts files per date category. Categories, labels and histogram are parallel arrays indexed
     * alike.
     */
    private long[] fileDateHistogram;           //Holds the file date 'histogram'.
    private Calendar[] fileDateCategories;      //Represents the file date categories.
    private String[] fileDateLabels;            //Represents the file date labels.
    /**
     * Accumulates bytes per size category, not file counts.
     */
    private long[] fileSizeHistogram;           //Holds the file size 'histogram'.
    private long[] fileSizeCategories;          //Represents the file size categories.
    private String[] fileSizeLabels;            //Represents the file size labels.
    /**
     * Accumulates bytes per file type. The last slot also takes types not found in the list.
     */
    private long[] fileTypeHistogram;           //Holds the file type 'histogram'.
    private String[] fileTypeCategories;        //Represents the file type categories.

    /**
     * Direction flag shared by all ...ByLabel sorts. Its effect is noted at each sort.
     */
    private boolean labelSortOrder;
    private boolean valueSortOrder;

    // --- Global methods ----------------------------------------------------
    /**
     * The class constructor, which must provide an initial root directory.
     *
     * @param f The initial root directory.
     */
    public DirectoryAnalysis(File f) {
        details[0] = new AnalysisDetail(Util.getText("table.general.attribute0"), null);
        details[1] = new AnalysisDetail(Util.getText("table.general.attribute1"), null);
        details[2] = new AnalysisDetail(Util.getText("table.general.attribute2"), null);
        details[3] = new AnalysisDetail(Util.getText("table.general.attribute3"), null);
        details[4] = new AnalysisDetail(Util.getText("table.general.attribute4"), null);
        details[5] = new AnalysisDetail(Util.getText("table.general.attribute5"), null);

        fileTypeCategories = Settings.getFileTypes();
        // One histogram slot per configured file type.
        fileTypeHistogram = new long[fileTypeCategories.length];

        fileSizeHistogram = new long[12];
        fileSizeCategories = new long[12];
        fileSizeLabels = new String[12];
        // Exclusive upper bounds, each four times the previous. updateFileSizeHistogram takes the
        // first bound a length is below, so they must ascend. Example: a 5000-byte file is not
        // below 1024 or 4096 but is below 16384, so it counts in slot 2.
        fileSizeCategories[0] = 1024;
        fileSizeCategories[1] = 4096;
        fileSizeCategories[2] = 16384;
        fileSizeCategories[3] = 65536;
        fileSizeCategories[4] = 262144;
        fileSizeCategories[5] = 1048576;
        fileSizeCategories[6] = 4194304;
        fileSizeCategories[7] = 16777216;
        fileSizeCategories[8] = 67108864;
        fileSizeCategories[9] = 268435456;
        fileSizeCategories[10] = 1073741824;
        // Long.MAX_VALUE lets the last slot take every length of 1Gb and over.
        fileSizeCategories[11] = Long.MAX_VALUE;
        fileSizeLabels[0] = "0 - 1Kb";
        fileSizeLabels[1] = "1Kb - 4Kb";
        fileSizeLabels[2] = "4Kb - 16Kb";
        fileSizeLabels[3] = "16Kb - 64Kb";
        fileSizeLabels[4] = "64Kb - 256Kb";
        fileSizeLabels[5] = "256Kb - 1Mb";
        fileSizeLabels[6] = "1Mb - 4Mb";
        fileSizeLabels[7] = "4Mb - 16Mb";
        fileSizeLabels[8] = "16Mb - 64Mb";
        fileSizeLabels[9] = "64Mb - 256Mb";
        fileSizeLabels[10] = "256Mb - 1Gb";
        fileSizeLabels[11] = "Over 1Gb";

        fileDateHistogram = new long[11];
        fileDateCategories = new Calendar[11];
        fileDateLabels = new String[11];

        // Lower bounds, newest first, each at midnight local time. updateFileDateHistogram picks
        // the first bound a date is after, so this order must hold while analyzing. Example: a
        // file modified 3 days ago is before midnight today and yesterday but after midnight 7
        // days ago, so it counts in slot 2.
        fileDateCategories[0] = Calendar.getInstance();
        fileDateCategories[0].set(Calendar.HOUR_OF_DAY, 0);
        fileDateCategories[0].set(Calendar.MINUTE, 0);
        fileDateCategories[0].set(Calendar.SECOND, 0);

        fileDateCategories[1] = Calendar.getInstance();
        fileDateCategories[1].add(Calendar.DAY_OF_MONTH, -1);
        fileDateCategories[1].set(Calendar.HOUR_OF_DAY, 0);
        fileDateCategories[1].set(Calendar.MINUTE, 0);
        fileDateCategories[1].set(Calendar.SECOND, 0);

        fileDateCategories[2] = Calendar.getInstance();
        fileDateCategories[2].add(Calendar.DAY_OF_MONTH, -7);
        fileDateCategories[2].set(Calendar.HOUR_OF_DAY, 0);
        fileDateCategories[2].set(Calendar.MINUTE, 0);
        fileDateCategories[2].set(Calendar.SECOND, 0);
        
        fileDateCategories[3] = Calendar.getInstance();
        fileDateCategories[3].add(Calendar.DAY_OF_MONTH, -30);
        fileDateCategories[3].set(Calendar.HOUR_OF_DAY, 0);
        fileDateCategories[3].set(Calendar.MINUTE, 0);
        fileDateCategories[3].set(Calendar.SECOND, 0);
                
        fileDateCategories[4] = Calendar.getInstance();
        fileDateCategories[4].add(Calendar.DAY_OF_MONTH, -90);
        fileDateCategories[4].set(Calendar.HOUR_OF_DAY, 0);
        fileDateCategories[4].set(Calendar.MINUTE, 0);
        fileDateCategories[4].set(Calendar.SECOND, 0);
        
        fileDateCategories[5] = Calendar.getInstance();
        // Adding to YEAR keeps month and day, except that a day missing in the target year is
        // clamped to the month's last day.
        fileDateCategories[5].add(Calendar.YEAR, -1);
        fileDateCategories[5].set(Calendar.HOUR_OF_DAY, 0);
        fileDateCategories[5].set(Calendar.MINUTE, 0);
        fileDateCategories[5].set(Calendar.SECOND, 0);
        
        fileDateCategories[6] = Calendar.getInstance();
        fileDateCategories[6].add(Calendar.YEAR, -2);
        fileDateCategories[6].set(Calendar.HOUR_OF_DAY, 0);
        fileDateCategories[6].set(Calendar.MINUTE, 0);
        fileDateCategories[6].set(Calendar.SECOND, 0);

        fileDateCategories[7] = Calendar.getInstance();
        fileDateCategories[7].add(Calendar.YEAR, -3);
        fileDateCategories[7].set(Calendar.HOUR_OF_DAY, 0);
        fileDateCategories[7].set(Calendar.MINUTE, 0);
        fileDateCategories[7].set(Calendar.SECOND, 0);
        
        fileDateCategories[8] = Calendar.getInstance();
        fileDateCategories[8].add(Calendar.YEAR, -5);
        fileDateCategories[8].set(Calendar.HOUR_OF_DAY, 0);
        fileDateCategories[8].set(Calendar.MINUTE, 0);
        fileDateCategories[8].set(Calendar.SECOND, 0);
        
        fileDateCategories[9] = Calendar.getInstance();
        fileDateCategories[9].add(Calendar.YEAR, -10);
        fileDateCategories[9].set(Calendar.HOUR_OF_DAY, 0);
        fileDateCategories[9].set(Calendar.MINUTE, 0);
        fileDateCategories[9].set(Calendar.SECOND, 0);

        fileDateCategories[10] = Calendar.getInstance();
        // The epoch start in local time. Files modified at or before it match no category and are
        // not counted.
        fileDateCategories[10].set(Calendar.YEAR, 1970);
        fileDateCategories[10].set(Calendar.MONTH, 0);
        fileDateCategories[10].set(Calendar.DAY_OF_MONTH, 1);
        fileDateCategories[10].set(Calendar.HOUR_OF_DAY, 0);
        fileDateCategories[10].set(Calendar.MINUTE, 0);
        fileDateCategories[10].set(Calendar.SECOND, 0);

        fileDateLabels[0] = Util.getText("frame.charts.filedatehistogram.label0");
        fileDateLabels[1] = Util.getText("frame.charts.filedatehistogram.label1");
        fileDateLabels[2] = Util.getText("frame.charts.filedatehistogram.label2");
        fileDateLabels[3] = Util.getText("frame.charts.filedatehistogram.label3");
        fileDateLabels[4] = Util.getText("frame.charts.filedatehistogram.label4");
        fileDateLabels[5] = Util.getText("frame.charts.filedatehistogram.label5");
        fileDateLabels[6] = Util.getText("frame.charts.filedatehistogram.label6");
        fileDateLabels[7] = Util.getText("frame.charts.filedatehistogram.label7");
        fileDateLabels[8] = Util.getText("frame.charts.filedatehistogram.label8");
        fileDateLabels[9] = Util.getText("frame.charts.filedatehistogram.label9");
        fileDateLabels[10] = Util.getText("frame.charts.filedatehistogram.label10");

        // The root is only wrapped here. The tree is built by doAnalysis.
        root = new DirectoryTreeNode(f);
    }

    /**
     * This method returns a reference to the analysis details array.
     *
     * @return The analysis details.
     */
    public AnalysisDetail[] getDetails() {
        return details;
    }

    /**
     * This method returns the total filecount of the analyzed dirs.
     *
     * @return The total filecount.
     */
    public long getFileCount() {
        return fileCount;
    }

    public Calendar[] getFileDateCategories() {
        return fileDateCategories;
    }

    /**
     * This method returns the complete filedate 'histogram'.
     *
     * @return The filedate histogram.
     */
    public long[] getFileDateHistogram() {
        return fileDateHistogram;
    }

    public String[] getFileDateLabels() {
        return fileDateLabels;
    }

    /**
     * This method returns the complete filesize histogram, holding the accumulated file sizes per
     * size category.
     *
     * @return The filesize histogram.
     */
    public long[] getFileSizeHistogram() {
        return fileSizeHistogram;
    }

    public String[] getFileSizeLabels() {
        return fileSizeLabels;
    }

    public String[] getFileTypeCategories() {
        return fileTypeCategories;
    }

    public long[] getFileTypeHistogram() {
        return fileTypeHistogram;
    }

    /**
     * This method returns a reference to the ArrayList containing all large dir references.
     *
     * @return The large dir ArrayList.
     */
    public ArrayList getLargeDirectories() {
        return largeDirs;
    }

    /**
     * This method returns a reference to the ArrayList containing all large file references.
     *
     * @return The large file ArrayList.
     */
    public ArrayList getLargeFiles() {
        return largeFiles;
    }

    /**
     * This method returns a reference to the ArrayList containing all new file references.
     *
     * @return The new file ArrayList.
     */
    public ArrayList getNewFiles() {
        return newFiles;
    }

    /**
     * This method returns a reference to the ArrayList containing all old file references.
     *
     * @return The old file ArrayList.
     */
    public ArrayList getOldFiles() {
        return oldFiles;
    }

    /**
     * This method returns a reference to the rootnode of the tree.
     *
     * @return The rootnode of the tree.
     */
    public DirectoryTreeNode getRoot() {
        return root;
    }

    /**
     * This method returns whether the analysis has been cancelled.
     *
     * @return The cancelled state.
     */
    public boolean isCancelled() {
        return analysisCancelled;
    }

    /**
     * This method sets the rootnode of this class.
     *
     * @param root The new rootnode to be set.
     */
    public void setRoot(DirectoryTreeNode root) {
        this.root = root;
    }

    public void setLabelSortOrder(boolean value) {
        labelSortOrder = value;
    }

    public void setValueSortOrder(boolean value) {
        valueSortOrder = value;
    }

    public boolean getLabelSortOrder() {
        return labelSortOrder;
    }

    public boolean getValueSortOrder() {
        return valueSortOrder;
    }

    /**
     * This method is called recursively for all child entries of the initial root. The
     * recursion level represents the current subdirectory level the class is processing. When
     * subdirectory level is 1, we process a direct subdirectory of the initial root.
     *
     * @param n The current node to analyze.
     * @return The absolute size of the current node.
     */
    public long analyze(DirectoryTreeNode n) {
        File[] l;
        int x;
        int y;
        DirectoryTreeNode dn;
        // Once cancelled, a node is skipped and its current size is returned. Sizes of a cancelled
        // run therefore cover only what was finished.
        if (!analysisCancelled) {
            // The node takes the depth before the increment: 0 for the root, 1 for its direct
            // children.
            n.setLevel(dirLevel++);

            //Part I: is current node a dir or file?
            if (n.isDirectory()) {
                dirCount++;

                // listFiles returns null when the path cannot be listed. Such a directory is still
                // counted, but it gets no children and keeps size 0.
                if (n.listFiles() != null) {
                    l = n.listFiles();
                    y = n.listFiles().length;

                    for (x = 0; x < y; x++) {
                        dn = new DirectoryTreeNode(l[x]);
                        dn.setParentNode(n);        //set file parent for later reference
                        n.addNode(dn);         //set node parent + count info
                        // Each child is attached before it is analyzed. Its full size is added
                        // only after its recursion returns.
                        n.setSize(n.getSize() + analyze(dn));     //recurse method + fileSize assignment
                    }
                }
                // Checked after the loop, so the subdirectory's size is complete when it is
                // ranked. Only direct subdirectories of the root are ranked.
                if (n.getLevel() == 1) {
                    maybeAddLargeDir(n);
                }
            } else if (n.isFile()) {
                fileCount++;
                // File.length gives 0 for a file that no longer exists.
                n.setSize(n.length());

                //Large file data structure calc.
                maybeAddLargeFile(n);

                //New and old file data structure calc.
                maybeAddNewFile(n);
                maybeAddOldFile(n);

                //File date histogram calc.
                updateFileDateHistogram(n.lastModified());

                //File size histogram calc.
                updateFileSizeHistogram(n.getSize());

                //File type histogram calc.
                updateFileTypeHistogram(Util.getExtension(n.getName()), n.getSize());
            }

            //Part II: maintain recursion level.
            dirLevel--;

            //Part III: perform output.
            details[0].setValue(n.getPath());
            // Overwritten after every node, so the details describe the most recently finished
            // node and the running totals.
            details[1].setValue(new Date());
            details[2].setValue(Util.formatByteValue(n.getSize(),
                    Settings.getDecimals()));
            // Same size as slot 2, unformatted.
            details[3].setValue(new Long(n.getSize()));
            details[4].setValue(new Long(dirCount));
            details[5].setValue(new Long(fileCount));
        }

        return n.getSize();
    }

    /**
     * This method cancels the calculation.
     */
    public void cancel() {
        analysisCancelled = true;
    }

    /**
     * This method analyzes the rootnode, if that rootnode is not null, and sets its size. As a
     * side effect, all new tree nodes and leaves are added to the rootnode. All new leaf sizes
     * are calculated in the analyze-method, all tree sizes are calculated as a side effect when
     * returning from recursive calls.
     *
     * @return When TRUE, the analyze is finished and when FALSE, the analyze is cancelled (a user
     * action).
     */
    public boolean doAnalysis() {
        if (root != null) {
            // Clears an earlier cancel so the analysis can run again. Counts, lists and histograms
            // are not reset here.
            analysisCancelled = false;
            root.setSize(analyze(root));
        }
        // With a null root nothing runs, and the result only reflects the cancel flag.
        return !analysisCancelled;
    }

    /**
     * This method maintains the arraylist of large directories.
     *
     * @param d The directory which is to be appended.
     * @return This method returns TRUE when the list is adapted and FALSE when not.
     */
    private boolean maybeAddLargeDir(DirectoryTreeNode d) {
        boolean result = false;
        long ds = d.getSize();
        int dl = largeDirs.size();
        int x;

        // The list stays ordered by size, largest first, and never exceeds 10 entries.
        if (dl == 0) {
            largeDirs.add(d);
            result = true;
        } else if (dl < Settings.MAX_LARGE_DIRS) {
            for (x = 0; x < dl; x++) {
                // Strict comparison, so a directory equal in size to an entry goes after it.
                if (ds > ((DirectoryTreeNode) largeDirs.get(x)).getSize()) {
                    largeDirs.add(x, d);
                    result = true;
                    break;
                }
            }
            // Smaller than or equal to every entry, so it goes to the end while there is room.
            if (!result) {
                largeDirs.add(d);
                result = true;
            }
        } else if (dl >= Settings.MAX_LARGE_DIRS && ds > ((DirectoryTreeNode) largeDirs.get(dl - 1)).getSize()) {
            for (x = 0; x < Settings.MAX_LARGE_DIRS; x++) {
                if (ds > ((DirectoryTreeNode) largeDirs.get(x)).getSize()) {
                    largeDirs.add(x, d);
                    // After the insert the list holds 11 entries, and removing index 10 drops the
                    // previous smallest. Example: for sizes 100, 90, ..., 10, a new 55 goes to
                    // index 5 and 10 is dropped.
                    largeDirs.remove(Settings.MAX_LARGE_DIRS);
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * This method maintains the arraylist of large files.
     *
     * @param f The file reference to append.
     * @return This method returns TRUE when the list is adapted and FALSE when not.
     */
    private boolean maybeAddLargeFile(DirectoryTreeNode f) {
        boolean result = false;
        int x;
        int y = largeFiles.size();
        long fs = f.getSize();

        if (y == 0) {   //large files list is empty, fill it.
            largeFiles.add(f);
            result = true;
        } else if (y < Settings.MAX_LARGE_FILES) {   //large files list is still not full, fill it.
            for (x = 0; x < y; x++) {
                // Strict comparison keeps earlier files ahead of later ones of equal size.
                if (fs > ((DirectoryTreeNode) largeFiles.get(x)).getSize()) {
                    largeFiles.add(x, f);
                    result = true;
                    break;
                }
            }
            if (!result) {
                largeFiles.add(f);
                result = true;
            }
        } else if (y >= Settings.MAX_LARGE_FILES && fs > ((DirectoryTreeNode) largeFiles.get(y - 1)).getSize()) {
            //In this case, we know file fs is larger than the smallest in the large files list.
            //As we want this large files list to be a fixed size list, from here on we
            //have to look for the right spot to put file reference fs in the list.
            for (x = 0; x < Settings.MAX_LARGE_FILES; x++) {
                // Only reached when the file is larger than the last entry, so some index always
                // matches.
                if (fs > ((DirectoryTreeNode) largeFiles.get(x)).getSize()) {
                    largeFiles.add(x, f);
                    // The list briefly holds 101 entries. Removing index 100 drops the previous
                    // smallest file and keeps the size at 100.
                    largeFiles.remove(Settings.MAX_LARGE_FILES);
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * This method maintains the arraylist of new files.
     *
     * @param f The file reference to append.
     * @return This method returns TRUE when the list is adapted and FALSE when not.
     */
    private boolean maybeAddNewFile(DirectoryTreeNode f) {
        boolean result = false;
        int x;
        int y = newFiles.size();
        long fl = f.lastModified();

        if (y == 0) {   //new files list is empty, fill it.
            newFiles.add(f);
            result = true;
        } else if (y < Settings.MAX_NEW_FILES) {   //new files list is still not full, fill it.
            for (x = 0; x < y; x++) {
                // Ordered newest first. A file with an equal timestamp goes after the existing
                // ones.
                if (fl > ((DirectoryTreeNode) newFiles.get(x)).lastModified()) {
                    newFiles.add(x, f);
                    result = true;
                    break;
                }
            }
            if (!result) {
                newFiles.add(f);
                result = true;
            }
        } else if (y >= Settings.MAX_NEW_FILES && fl > ((DirectoryTreeNode) newFiles.get(y - 1)).lastModified()) {
            //In this case, we know file fl is newer than the oldest in the new files list.
            //As we want this new files list to be a fixed size list, from here on we
            //have to look for the right spot to put file reference f in the list.
            for (x = 0; x < Settings.MAX_NEW_FILES; x++) {
                if (fl > ((DirectoryTreeNode) newFiles.get(x)).lastModified()) {
                    newFiles.add(x, f);
                    // Removing index 100 drops the oldest of the 101 entries.
                    newFiles.remove(Settings.MAX_NEW_FILES);
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * This method maintains the arraylist of old files.
     *
     * @param f The file reference to append.
     * @return This method returns TRUE when the list is adapted and FALSE when not.
     */
    private boolean maybeAddOldFile(DirectoryTreeNode f) {
        boolean result = false;
        int x;
        int y = oldFiles.size();
        long fl = f.lastModified();

        if (y == 0) {   //old files list is empty, fill it.
            oldFiles.add(f);
            result = true;
        } else if (y < Settings.MAX_OLD_FILES) {   //old files list is still not full, fill it.
            for (x = 0; x < y; x++) {
                // Ordered oldest first. A file with an equal timestamp goes after the existing
                // ones.
                if (fl < ((DirectoryTreeNode) oldFiles.get(x)).lastModified()) {
                    oldFiles.add(x, f);
                    result = true;
                    break;
                }
            }
            if (!result) {
                oldFiles.add(f);
                result = true;
            }
        } else if (y >= Settings.MAX_OLD_FILES && fl < ((DirectoryTreeNode) oldFiles.get(y - 1)).lastModified()) {
            //In this case, we know file fl is older than the newest in the old files list.
            //As we want this old files list to be a fixed size list, from here on we
            //have to look for the right spot to put file reference f in the list.
            for (x = 0; x < Settings.MAX_OLD_FILES; x++) {
                if (fl < ((DirectoryTreeNode) oldFiles.get(x)).lastModified()) {
                    oldFiles.add(x, f);
                    // Removing index 100 drops the newest of the 101 entries.
                    oldFiles.remove(Settings.MAX_OLD_FILES);
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public void sortFileSizesByLabel() {
        long fileSize;
        String label;
        long value;

        // Stable insertion sort that moves bounds, labels and histogram together, so each index
        // still describes one bin. true puts the largest bound first, false the smallest. Size
        // binning needs ascending bounds, so reorder only after analysis.
        for (int i = 1; i < fileSizeCategories.length; ++i) {
            fileSize = fileSizeCategories[i];
            label = fileSizeLabels[i];
            value = fileSizeHistogram[i];
            int j = i;
            while (j > 0
                    && ((labelSortOrder && fileSizeCategories[j - 1] < fileSize)
                    || (!labelSortOrder && fileSizeCategories[j - 1] > fileSize))) {
                fileSizeCategories[j] = fileSizeCategories[j - 1];
                fileSizeLabels[j] = fileSizeLabels[j - 1];
                fileSizeHistogram[j] = fileSizeHistogram[j - 1];
                j--;
            }
            fileSizeCategories[j] = fileSize;
            fileSizeLabels[j] = label;
            fileSizeHistogram[j] = value;
        }
    }

    public void sortFileSizesByValue() {
        long x;
        long y;
        String z;

        // Stable insertion sort by byte total, with the other two arrays moved along. true puts
        // the smallest total first, false the largest.
        for (int i = 1; i < fileSizeHistogram.length; ++i) {
            x = fileSizeHistogram[i];
            y = fileSizeCategories[i];
            z = fileSizeLabels[i];
            int j = i;
            while (j > 0
                    && ((valueSortOrder && fileSizeHistogram[j - 1] > x)
                    || (!valueSortOrder && fileSizeHistogram[j - 1] < x))) {
                fileSizeHistogram[j] = fileSizeHistogram[j - 1];
                fileSizeCategories[j] = fileSizeCategories[j - 1];
                fileSizeLabels[j] = fileSizeLabels[j - 1];
                --j;
            }
            fileSizeCategories[j] = y;
            fileSizeHistogram[j] = x;
            fileSizeLabels[j] = z;
        }
    }

    public void sortFileDatesByLabel() {
        Calendar fileDate;
        String label;
        long value;

        // true puts the oldest bound first, false the newest. Date binning needs newest first, so
        // reorder only after analysis.
        for (int i = 1; i < fileDateCategories.length; ++i) {
            fileDate = fileDateCategories[i];
            label = fileDateLabels[i];
            value = fileDateHistogram[i];
            int j = i;
            while (j > 0
                    && ((labelSortOrder && fileDateCategories[j - 1].after(fileDate))
                    || (!labelSortOrder && fileDateCategories[j - 1].before(fileDate)))) {
                fileDateCategories[j] = fileDateCategories[j - 1];
                fileDateLabels[j] = fileDateLabels[j - 1];
                fileDateHistogram[j] = fileDateHistogram[j - 1];
                j--;
            }
            fileDateCategories[j] = fileDate;
            fileDateLabels[j] = label;
            fileDateHistogram[j] = value;
        }
    }

    public void sortFileDatesByValue() {
        long x;
        Calendar y;
        String z;

        // true puts the smallest count first, false the largest. All three arrays move together.
        for (int i = 1; i < fileDateHistogram.length; ++i) {
            x = fileDateHistogram[i];
            y = fileDateCategories[i];
            z = fileDateLabels[i];
            int j = i;
            while (j > 0
                    && ((valueSortOrder && fileDateHistogram[j - 1] > x)
                    || (!valueSortOrder && fileDateHistogram[j - 1] < x))) {
                fileDateHistogram[j] = fileDateHistogram[j - 1];
                fileDateCategories[j] = fileDateCategories[j - 1];
                fileDateLabels[j] = fileDateLabels[j - 1];
                --j;
            }
            fileDateHistogram[j] = x;
            fileDateCategories[j] = y;
            fileDateLabels[j] = z;
        }
    }

    public void sortFileTypesByLabel() {
        // Uses the default locale's Collator, so the order of type names follows that locale's
        // rules.
        Collator collator = Collator.getInstance();
        String fileType;
        long value;

        // true sorts ascending by collation, false descending. Unknown types are added to whatever
        // entry is last, so reorder only after analysis.
        for (int i = 1; i < fileTypeCategories.length; ++i) {
            fileType = fileTypeCategories[i];
            value = fileTypeHistogram[i];
            int j = i;
            while (j > 0
                    && ((labelSortOrder && collator.compare(fileTypeCategories[j - 1], fileType) > 0)
                    || (!labelSortOrder && collator.compare(fileTypeCategories[j - 1], fileType) < 0))) {
                fileTypeCategories[j] = fileTypeCategories[j - 1];
                fileTypeHistogram[j] = fileTypeHistogram[j - 1];
                j--;
            }
            fileTypeCategories[j] = fileType;
            fileTypeHistogram[j] = value;
        }
    }

    public void sortFileTypesByValue() {
        long x;
        String y;

        // true puts the smallest total first, false the largest. Types move with their totals.
        for (int i = 1; i < fileTypeHistogram.length; ++i) {
            x = fileTypeHistogram[i];
            y = fileTypeCategories[i];
            int j = i;
            while (j > 0
                    && ((valueSortOrder && fileTypeHistogram[j - 1] > x)
                    || (!valueSortOrder && fileTypeHistogram[j - 1] < x))) {
                fileTypeHistogram[j] = fileTypeHistogram[j - 1];
                fileTypeCategories[j] = fileTypeCategories[j - 1];
                --j;
            }
            fileTypeHistogram[j] = x;
            fileTypeCategories[j] = y;
        }
    }

    public void sortLargeDirsByLabel() {
        if (largeDirs != null) {
            DirectoryTreeNode x;
            int j;
            Collator collator = Collator.getInstance();

            // Orders by the last path component. true sorts ascending, false descending.
            // maybeAddLargeDir assumes largest-first order, so reorder only after analysis.
            for (int i = 1; i < largeDirs.size(); ++i) {
                x = (DirectoryTreeNode) largeDirs.get(i);
                j = i;
                while (j > 0
                        && ((labelSortOrder && collator.compare(((DirectoryTreeNode) largeDirs.get(j - 1)).getName(), x.getName()) > 0)
                        || (!labelSortOrder && collator.compare(((DirectoryTreeNode) largeDirs.get(j - 1)).getName(), x.getName()) < 0))) {
                    largeDirs.set(j, largeDirs.get(j - 1));
                    --j;
                }
                largeDirs.set(j, x);
            }
        }
    }

    public void sortLargeDirsByValue() {
        DirectoryTreeNode x;
        int j;

        // true puts the smallest size first. false gives the largest-first order that
        // maybeAddLargeDir relies on.
        for (int i = 1; i < largeDirs.size(); ++i) {
            x = (DirectoryTreeNode) largeDirs.get(i);
            j = i;
            while (j > 0
                    && ((valueSortOrder && ((DirectoryTreeNode) largeDirs.get(j - 1)).getSize() > x.getSize())
                    || (!valueSortOrder && ((DirectoryTreeNode) largeDirs.get(j - 1)).getSize() < x.getSize()))) {
                largeDirs.set(j, largeDirs.get(j - 1));
                --j;
            }
            largeDirs.set(j, x);
        }
    }

    private void updateFileDateHistogram(long lastModified) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(lastModified);
        for (int i = 0; i < fileDateCategories.length; ++i) {
            // Strictly after, so a file modified exactly at a bound goes to the next, older slot.
            if (c.after(fileDateCategories[i])) {
                fileDateHistogram[i] += 1;
                break;
            }
        }
    }

    private void updateFileSizeHistogram(long length) {
        for (int i = 0; i < fileSizeCategories.length; ++i) {
            // The first bound the length is below wins. The slot gains the file's bytes, not a
            // count.
            if (length < fileSizeCategories[i]) {
                fileSizeHistogram[i] += length;
                break;
            }
        }
    }

    private void updateFileTypeHistogram(String fileType, long value) {
        int i;
        for (i = 0; i < fileTypeCategories.length; ++i) {
            // Exact, case-sensitive match against the extension from Util.getExtension.
            if (fileTypeCategories[i].equals(fileType)) {
                fileTypeHistogram[i] += value;
                break;
            }
        }
        //Unknown file types are accumulated in the last category.
        if (i == fileTypeCategories.length) {
            // --i turns the past-the-end index into the last index.
            fileTypeHistogram[--i] += value;
        }
    }
}
