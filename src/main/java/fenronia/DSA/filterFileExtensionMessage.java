/*
 * Swing file-chooser filter that lists directories and files whose name ends in ".mes", labelled
 * by the description below.
 */
package fenronia.DSA;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class filterFileExtensionMessage extends FileFilter {

    @Override
    public boolean accept(File f) {
        if (f.isDirectory()){
            return true;
        }

    String FileName = f.getName();
    int position = FileName.lastIndexOf(".");
    // With no dot, lastIndexOf gives -1, so the whole name is compared, and a file named exactly
    // "mes" also passes.
    String extension = FileName.substring(position+1);

    if(extension != null){
            if(extension.equals("mes")){
                return true;
            } else {
                return false;
            }
    }
      return false;
  }

  @Override
  public String getDescription() {
    return ".mes format - Message - Security Assignment 2";
  }

}
