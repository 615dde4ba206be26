/*
 * A File subclass that forms the analysis tree, holding each node's children, parent link, direct
 * subdirectory and file counts, accumulated size and depth level, all filled in by
 * DirectoryAnalysis.analyze while it walks the disk.
 */
package be.elranor.jdirsize.analyzer;

import java.io.File;
import java.util.ArrayList;

public class DirectoryTreeNode extends File {
    private ArrayList nodes;
    private DirectoryTreeNode parent;
    private int dirCount;
    private int fileCount;
    private long size;
    private int level;

    public DirectoryTreeNode(String pathname) {
        super(pathname);
        nodes = null;
        parent = null;
        dirCount = 0;
        fileCount = 0;
        nodes = new ArrayList();
    }

    public DirectoryTreeNode(File file) {
        super(file.getPath());
        nodes = null;
        parent = null;
        dirCount = 0;
        fileCount = 0;
        nodes = new ArrayList();
    }

    public int getDirCount() {
        return dirCount;
    }

    public int getFileCount() {
        return fileCount;
    }

    /**
     * Returns the subdirectory level of this node, relative to the analysis root.
     *
     * @return The level of this node.
     */
    public int getLevel() {
        return level;
    }

    public ArrayList getNodes() {
        return nodes;
    }

    public DirectoryTreeNode getParentNode() {
        return parent;
    }

    /**
     * Zero until analyzed; afterwards a file's length, or for a directory the sum of its
     * children's returned sizes.
     */
    public long getSize() {
        return size;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParentNode(DirectoryTreeNode parent) {
        this.parent = parent;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Directories are inserted at the front and files appended, so all subdirectories precede
     * files, with subdirectories in reverse order of addition; an entry that is neither is dropped
     * uncounted.
     */
    public void addNode(DirectoryTreeNode node) {
        if (node.isDirectory()) {
            nodes.add(0, node);
            dirCount++;
        } else if (node.isFile()) {
            nodes.add(node);
            fileCount++;
        }
    }
}
