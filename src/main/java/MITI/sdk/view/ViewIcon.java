/*
 * Loads an image into a Swing icon. getIcon opens an absolute path as a file. It looks a relative
 * path up first as a classpath resource, then as a file under viewPath. It reads the whole stream
 * into memory and builds the icon from those bytes. It returns null if the source cannot be
 * opened, is empty, or fails while being read.
 */
package MITI.sdk.view;

import MITI.util.MIR;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.ImageIcon;

public class ViewIcon extends ImageIcon
{
    public static ViewIcon getIcon(String path, String viewPath)
    {
        InputStream is = null;
        byte[] imageBytes = null;

        try
        {
            try
            {
                File f = new File(path);
                if (!f.isAbsolute())
                {
                    // Looking the resource up through this class resolves a relative path against
                    // the class's own package on the classpath.
                    Class cl = loadClass("MITI.sdk.view.ViewIcon");
                    is = cl.getResourceAsStream(path);
                    if (is == null)
                    {
                        // last ditch place to get it from anyway 
                        is = new FileInputStream(viewPath + File.separator + path);
                    }
                }
                else
                {
                    is = new FileInputStream(f);
                }
            }
            catch (Exception e)
            {
                if (MIR.DDEBUG != 0)
                {
                    System.err.println("Icon " + path + " not found.");
                }
                return null;
            }

            BufferedInputStream bis = new BufferedInputStream(is);
            ByteArrayOutputStream bout = new ByteArrayOutputStream(1024);
            byte[] b = new byte[1024];
            int count;
            // read returns -1 at end of stream, so the loop copies up to 1024 bytes per pass until
            // the input is used up.
            while ((count = bis.read(b)) > 0)
            {
                bout.write(b, 0, count);
            }
            bis.close();
            bout.flush();
            imageBytes = bout.toByteArray();

            // An empty source gives no usable image, so it is treated like a missing file.
            if (imageBytes.length == 0)
            {
                if (MIR.DDEBUG != 0)
                {
                    System.err.println("warning: " + path + " is zero-length");
                }
                return null;
            }
        }
        catch (IOException e) 
        {
            return null;
        }

        return new ViewIcon(imageBytes);
    }

    public ViewIcon(byte[] imageBytes)
    {
        super(imageBytes);
    }

    static Class loadClass(final String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // The checked ClassNotFoundException is wrapped as an Error with the original kept as
            // its cause, so callers need not declare it.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
