/*
 * Collects static file helpers for a web application: recursive delete and copy, resource and
 * real-path lookup, a non-recursive directory listing, war packaging and a polling file-change
 * monitor. The helpers share static state. Until setServletConfig runs, servletContext is null and
 * the lookups fall back to StaticFuncs.getWebAppPath(). setTemporaryDirectory and setLogDirectory
 * feed isTemporaryFile and isLogFile, which createWarFile calls for every entry. Paths queued with
 * removeFileOnShutdown are deleted only when destroy runs, and monitorFiles notifies the
 * registered listeners about watched files whose time stamp changed.
 */
package com.obvivio.activeportal.utils;

import com.obvivio.reportcast.utils.StaticFuncs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.logging.Logger;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

public class FileUtility
{

    private static ServletConfig servletConfig;
    /**
     * Null until setServletConfig runs; getResourceAsStream and getRealPath test it and fall back
     * to StaticFuncs.getWebAppPath() when it is null.
     */
    private static ServletContext servletContext;
    private static File temporaryDirectory;
    private static File logDirectory;
    /**
     * Recorded in setServletConfig as whether the container maps the web-app root to a real path;
     * it stays false before any call.
     */
    private static boolean realPathWorking;

    /** The junk files to purge. */
    private static ArrayList < String > junkFilesToPurge = new ArrayList < String >();

    public static void setServletConfig( ServletConfig new_servletConfig )
    {
        servletConfig = new_servletConfig;
        // A context already set is kept, so a later call with another config replaces
        // servletConfig but not servletContext; the real-path check still runs against that kept
        // context.
        servletContext = ( servletContext == null ) ? servletConfig.getServletContext() : servletContext;
        realPathWorking = ( null != servletContext.getRealPath( "" ) );
    }

    /**
     * Deletes depth-first: a directory's children go before the directory itself, because
     * File.delete fails on a non-empty directory. The result counts only entries actually deleted,
     * e.g. a directory holding two files gives 3 when all succeed. A missing path gives 0 and logs
     * a failed remove.
     */
    public static int remove( String targetPath, boolean purge )
    {
        int removeFileCount = 0;
        File targetDirFile = new File( targetPath );
        if ( targetDirFile.isDirectory() )
        {
            String fileNames[] = targetDirFile.list();
            for ( int fileNameInx = 0; fileNameInx < fileNames.length; fileNameInx++ )
            {
                removeFileCount += remove( targetPath + File.separator + fileNames[ fileNameInx ], true );
            }
        }
        // Runs even when a child failed to delete; the directory is then still non-empty, delete
        // returns false and the failure is logged.
        if ( targetDirFile.delete() )
        {
            removeFileCount++;
            StaticFuncs.dbg( "Remove success " + targetPath );
        } else
        {
            StaticFuncs.dbg( "Remove failed  " + targetPath );
        }
        return removeFileCount;
    }

    /**
     * A file is streamed in 64 KB chunks, overwriting any existing destination file. A directory
     * is copied recursively into a newly made destination directory, which must not exist yet.
     * Nested subdirectories always land in a freshly created parent, so the existence check only
     * trips at the top level.
     */
    public static void copy( String sourcePath, String destinationPath ) throws IOException
    {
        File fileToCopy = new File( sourcePath );
        File copyFile = new File( destinationPath );
        if ( fileToCopy.isDirectory() == false )
        {
            FileInputStream sourceFile = null;
            FileOutputStream destinationFile = null;
            try
            {
                sourceFile = new FileInputStream( fileToCopy );
                destinationFile = new FileOutputStream( copyFile );
                byte buffer[] = new byte[ 64 * 1024 ];
                int readCount = 0;
                // read returns -1 only at end of file; writing readCount bytes rather than the
                // whole buffer keeps the last partial chunk from adding stale bytes.
                while ( ( readCount = sourceFile.read( buffer ) ) != -1 )
                {
                    destinationFile.write( buffer, 0, readCount );
                }
                sourceFile.close();
                destinationFile.close();
            } catch ( IOException e )
            {// close whatever was opened, then pass the error on
                try
                {
                    if ( sourceFile != null )
                    {
                        sourceFile.close();
                    }
                } catch ( IOException ne )
                {
                }

                try
                {
                    if ( destinationFile != null )
                    {
                        destinationFile.close();
                    }
                } catch ( IOException ne )
                {
                }

                StaticFuncs.dbg( e.getMessage() );
                throw e;
            }
        } else
        {
            // A destination that exists, as a file or a directory, is refused before anything is
            // created.
            if ( copyFile.exists() )
            {
                throw new IOException( copyFile + " already exists " );
            }
            // destinationPath not exists
            try
            {
                copyFile.mkdir();
            } catch ( SecurityException e )
            {
                throw new IOException( copyFile + " security violation " );
            }
            // dir created. copy files of dir.
            String files[] = fileToCopy.list();
            for ( int fileInx = 0; fileInx < files.length; fileInx++ )
            {
                copy( sourcePath + File.separator + files[ fileInx ], destinationPath + File.separator + files[ fileInx ] );
            }
        }
    }

    /**
     * With a context, the container resolves the path against the web-app root. Without one, the
     * path is appended as given to StaticFuncs.getWebAppPath(). Either branch can return null, so
     * callers must check.
     */
    public static InputStream getResourceAsStream( String resourcePath )
    {
        InputStream resourceInputStream = null;
        if ( null != servletContext )
        {
            resourceInputStream = servletContext.getResourceAsStream( resourcePath );
        } else
        {
            try
            {
                resourceInputStream = new FileInputStream( StaticFuncs.getWebAppPath() + resourcePath );
            } catch ( FileNotFoundException e )
            {
                // be quiet, input stream will be null
            }
        }
        return resourceInputStream;
    }

    public static String getRealPath( String path )
    {
        return getRealPath( servletContext, path );
    }

    /**
     * Null comes back only when the context yields neither a real path nor a resource URL. A
     * MalformedURLException is logged as a warning and handled like a missing resource.
     */
    public static String getRealPath( ServletContext context, String path )
    {
        String absolutePath = null;
        if ( context != null )
        {
            absolutePath = context.getRealPath( path );
            // fall back to the resource URL when getRealPath gives nothing
            if ( ( absolutePath == null ) || ( absolutePath.length() == 0 ) )
            {
                URL webFileURL = null;
                try
                {
                    webFileURL = context.getResource( path );
                } catch ( MalformedURLException e )
                {
                    Logger.getLogger( FileUtility.class.getName() ).warning( "getRealPath failed!  resource=" + path );
                }
                if ( webFileURL != null )
                {
                    // getPath keeps only the path part of the URL, dropping the scheme, host and
                    // any query.
                    absolutePath = webFileURL.getPath();
                }
            }
        } else
        {
            absolutePath = StaticFuncs.getWebAppPath() + path;
        }

        return absolutePath;
    }

    /**
     * Reflects the context at the last setServletConfig call; it is false if that method never
     * ran.
     */
    public static boolean isRealPathWorking()
    {
        return realPathWorking;
    }

    public static File getTemporaryDirectory()
    {
        return temporaryDirectory;
    }

    public static void setLogDirectory( File new_logDirectory )
    {
        logDirectory = new_logDirectory;
    }

    public static File getLogDirectory()
    {
        return logDirectory;
    }

    /**
     * Paths are only queued here and nothing is deleted until destroy. A duplicate path stays in
     * the list, and its second remove finds nothing and logs a failure.
     */
    public static void removeFileOnShutdown( String filePath )
    {
        junkFilesToPurge.add( filePath );
    }

    /**
     * Removes each queued path recursively in insertion order. The list is not cleared, so a
     * second destroy repeats every attempt and logs failures for paths already gone.
     */
    public static void destroy()
    {
        for ( String junkFileToPurge : junkFilesToPurge )
        {
            remove( junkFileToPurge, true );
        }
    }

    /**
     * Compares the strings as given, ignoring case, so the same file written in another relative
     * form or with other separators does not match.
     */
    public static boolean isMarkedForDeletion( String filePath )
    {
        for ( String junkFile : junkFilesToPurge )
        {
            if ( junkFile.equalsIgnoreCase( filePath ) )
                return true;
        }
        return false;
    }

    // Get a list of files that such as "file" and "folder/" in the folder.
    // Flags for listFiles, to be combined with bitwise or.
    public static final int LISTFILES_REVERSEORDER = 0x01;
    public static final int LISTFILES_ABSOLUTEPATH = 0x02;
    public static final int LISTFILES_INCLUDEDIRECTORY = 0x04;
    /**
     * NAMEONLY overrides ABSOLUTEPATH with the last name element only; directories still get the
     * trailing separator.
     */
    public static final int LISTFILES_NAMEONLY = 0x08;

    /**
     * Default listing: relative paths, breadth-first, with directories included as entries that
     * end in the separator.
     */
    public static ArrayList < String > listFiles( String rootDirectory )
    {
        return ( listFiles( rootDirectory, FileUtility.LISTFILES_INCLUDEDIRECTORY ) );
    }

    /**
     * Walks the tree without recursion. entryNameList holds entry names and parentPathList holds
     * each entry's parent path relative to the root; the same index in both lists is one pending entry.
     * Entries are taken from the front (breadth-first) or, with REVERSEORDER, from the back
     * (depth-first). Directory names get a trailing separator. Flags combine, e.g.
     * LISTFILES_ABSOLUTEPATH | LISTFILES_INCLUDEDIRECTORY is 0x06.
     */
    public static ArrayList < String > listFiles( String rootDirectory, int iFlags )
    {
        ArrayList < String > fileList = new ArrayList < String >();
        ArrayList < String > entryNameList = new ArrayList < String >();
        ArrayList < String > parentPathList = new ArrayList < String >();

        boolean bAbsolutePath = ( ( iFlags & FileUtility.LISTFILES_ABSOLUTEPATH ) > 0 );
        boolean bIncludeDirectory = ( ( iFlags & FileUtility.LISTFILES_INCLUDEDIRECTORY ) > 0 );
        boolean bReverseOrder = ( ( iFlags & FileUtility.LISTFILES_REVERSEORDER ) > 0 );
        boolean bNameOnly = ( ( iFlags & FileUtility.LISTFILES_NAMEONLY ) > 0 );

        entryNameList.add( "" );// start at the root
        parentPathList.add( "" );

        while ( entryNameList.size() > 0 )
        {
            int currentDirectoryIndex = ( bReverseOrder ) ? entryNameList.size() - 1 : 0;
            String entryName = entryNameList.get( currentDirectoryIndex );
            String parentPath = parentPathList.get( currentDirectoryIndex );
            entryNameList.remove( currentDirectoryIndex );
            parentPathList.remove( currentDirectoryIndex );

            // Get list of the files in the package
            File packageDirectory = new File(
                    rootDirectory + File.separator + parentPath + File.separator + entryName );
            // The start entry has an empty name and parent, so the first File is the root plus
            // doubled separators, which File normalizes away.
            if ( packageDirectory.exists() == true )
            {
                boolean needAddDirectory = true;
                if ( packageDirectory.isDirectory() == true )
                {
                    // A directory's own entry is kept only with INCLUDEDIRECTORY, but its children
                    // are queued either way.
                    needAddDirectory = bIncludeDirectory;
                    String files[] = packageDirectory.list();
                    for ( int fileIndex = 0; fileIndex < files.length; fileIndex++ )
                    {
                        String fileName = files[ fileIndex ];
                        // A child's parent path is the current entry's relative path. For entry b
                        // under parent a it is a/b with the platform separator, and for an entry
                        // directly under the root it is just the entry name.
                        String parentDirectoryName = ( parentPath.length() > 0 )
                                ? parentPath + File.separator + entryName : entryName;
                        entryNameList.add( fileName );
                        parentPathList.add( parentDirectoryName );
                    }
                }
                if ( needAddDirectory == true )
                {
                    String fullFileName = ( parentPath.length() > 0 )
                            ? parentPath + File.separator + entryName : entryName;
                    if ( bAbsolutePath == true )
                    {
                        fullFileName = packageDirectory.getAbsolutePath();
                    }
                    if ( bNameOnly == true )
                    {
                        fullFileName = packageDirectory.getName();
                    }
                    // The root itself has an empty relative name and is skipped here, unless
                    // ABSOLUTEPATH or NAMEONLY gave it a non-empty one. Example with defaults: a
                    // root holding d/y.txt yields d/ and then d/y.txt.
                    if ( fullFileName.length() > 0 )
                    {
                        if ( packageDirectory.isDirectory() == true )
                        {
                            fileList.add( fullFileName + File.separator );
                        } else
                        {
                            fileList.add( fullFileName );
                        }
                    }
                }
            }
        }
        return fileList;
    }

    /**
     * True when the canonical path is the temporary directory's canonical path or lies under it.
     * The temporary directory must be set first. An IOException gives false.
     */
    public static boolean isTemporaryFile( String tmpFileName )
    {
        boolean isTmpFile = false;
        File tmpFile = new File( tmpFileName );
        try
        {
            // Path.startsWith compares whole name elements, so /tmp/abc does not count as under
            // /tmp/ab.
            isTmpFile = tmpFile.getCanonicalFile().toPath().startsWith( FileUtility.getTemporaryDirectory().getCanonicalFile().toPath() );
        } catch ( IOException e )
        {
            e.printStackTrace();
        }
        return isTmpFile;
    }

    /**
     * Applies the same canonical-prefix test as isTemporaryFile, against the log directory, which
     * must be set first. An IOException prints its stack trace and gives false.
     */
    public static boolean isLogFile( String logFileName )
    {
        boolean isLog = false;
        File logFile = new File( logFileName );
        try
        {
            isLog = logFile.getCanonicalFile().toPath().startsWith( FileUtility.getLogDirectory().getCanonicalFile().toPath() );
        } catch ( IOException e )
        {
            e.printStackTrace();
        }
        return isLog;
    }

    /**
     * Builds a war archive from every entry under the directory. A generated WEB-INF/.production
     * entry is written first, then an empty META-INF/ entry. The on-disk .production, anything
     * under META-INF and files in the temporary or log directories are skipped; JarOutputStream
     * has already written the manifest. The result is false when the archive could not be opened,
     * written or closed, else whether the output file exists.
     */
    public static boolean createWarFile( String warFileDebugDirectory, String warFileName )
    {
        // Names come back relative, with platform separators, and directories end in one;
        // normalizeFileName turns them into jar names below.
        ArrayList < String > warActualFileNameList = FileUtility.listFiles( warFileDebugDirectory );
        byte resourcesDataBuffer[] = new byte[ 4096 ];
        Manifest warManifest = new Manifest();
        int resourcesDataReadCount = 0;

        JarOutputStream warFileOutputStream = null;
        boolean warFileWritten = false;
        try
        {

            warFileOutputStream = new JarOutputStream( new FileOutputStream( warFileName ), warManifest );
        } catch ( FileNotFoundException e )
        {
        } catch ( IOException e )
        {
        }

        if ( null != warFileOutputStream )
        {
            try
            {

                // artificial add .production file
                warFileOutputStream.putNextEntry( new JarEntry( "WEB-INF/.production" ) );
                String productionFileContents = "<ProductionMode>true</ProductionMode>";
                warFileOutputStream.write( productionFileContents.getBytes() );

                // putNextEntry closes the .production entry before opening the META-INF/ directory
                // entry, so its bytes end up in the right entry.
                warFileOutputStream.putNextEntry( new JarEntry( "META-INF/" ) );
                warActualFileNameList.remove( "WEB-INF" + File.separator + ".production" );// remove the actual production file

                for ( int i = 0; i < warActualFileNameList.size(); i++ )
                {
                    String relativeFileName = warActualFileNameList.get( i );

                    String actualFileName = warFileDebugDirectory + File.separator + relativeFileName;
                    // Both the temporary and the log directory must already be set, because each
                    // name is tested against both canonical paths.
                    boolean excludeTmpFile = FileUtility.isTemporaryFile( actualFileName );
                    boolean excludeLogFile = FileUtility.isLogFile( actualFileName );
                    boolean excludeFile = ( excludeTmpFile || excludeLogFile );

                    // don't preserve META-INF/MANIFEST.MF
                    if ( relativeFileName.startsWith( "META-INF" ) )
                    {
                        excludeFile = true;
                    }

                    if ( excludeFile == false )
                    {
                        // listFiles marks directories with a trailing separator, so such entries
                        // become empty jar directory entries with no data.
                        boolean addDirectory = relativeFileName.endsWith( File.separator );
                        // Jar entry names use forward slashes; on Windows WEB-INF\lib\ becomes
                        // WEB-INF/lib/, and on Unix the name is unchanged.
                        JarEntry warFileItem = new JarEntry( normalizeFileName( relativeFileName ) );
                        warFileOutputStream.putNextEntry( warFileItem );

                        if ( addDirectory == false )
                        {
                            FileInputStream resourcesInputStream = null;

                            try
                            {
                                resourcesInputStream = new FileInputStream( actualFileName );

                                while ( ( resourcesDataReadCount = resourcesInputStream.read( resourcesDataBuffer ) ) != -1 )
                                {
                                    warFileOutputStream.write( resourcesDataBuffer, 0, resourcesDataReadCount );
                                }
                            } finally
                            {
                                if ( resourcesInputStream != null )
                                {
                                    resourcesInputStream.close();
                                }
                            }
                        }
                    }
                }// for
                // Set only after every listed entry has been written.
                warFileWritten = true;
            } catch ( IOException e )
            {
                // be quiet
            }
        }// if

        try
        {
            if ( warFileOutputStream != null )
            {
                // closeEntry ends the last open entry before close writes the archive directory; a
                // failure here turns the result false even after a full write.
                warFileOutputStream.closeEntry();
                warFileOutputStream.flush();
                warFileOutputStream.close();
            }
        } catch ( IOException e )
        {
            e.printStackTrace();
            warFileWritten = false;
        }
        return ( warFileWritten && new File( warFileName ).exists() );
    }

    private static String normalizeFileName( String selectedFilePathName )
    {
        return selectedFilePathName.replace( '\\', '/' );
    }

    /**
     * Any exception, such as a SecurityException from exists or the NullPointerException that new
     * File throws for a null path, gives false.
     */
    public static boolean isFileExists( String strFileNamePlusPath )
    {
        boolean bExist = false;

        try
        {
            File fileDebug = new File( strFileNamePlusPath );
            bExist = fileDebug.exists();
        } catch ( Exception e )
        {
            bExist = false;
        }

        return bExist;
    }

    public static void setTemporaryDirectory( File new_temporaryDirectory )
    {
        temporaryDirectory = new_temporaryDirectory;
    }

    /** The file monitored. */
    private static HashMap < File, Long > fileMonitored = new HashMap < File, Long >(); // file & last modifed time

    /** The file modified listener. */
    private static ArrayList < IFileModifiedListener > fileModifiedListener = new ArrayList < IFileModifiedListener >();

    /**
     * Monitor file modification.
     * 
     * @param file the file
     */
    public static void monitorFileModification( File file )
    {
        // Stores the current time stamp as the baseline, so only later changes are reported;
        // registering the file again resets the baseline. lastModified is 0 for a missing file, so
        // a file created later counts as modified.
        fileMonitored.put( file, file.lastModified() );
    }

    /**
     * Adds the file modified listener.
     * 
     * @param listener the listener
     */
    public static void addFileModifiedListener( IFileModifiedListener listener )
    {
        // Listeners are called in the order added; one added twice is called twice for each
        // change.
        fileModifiedListener.add( listener );
    }

    /**
     * Removes the file modified listener.
     * 
     * @param listener the listener
     */
    public static void removeFileModifiedListener( IFileModifiedListener listener )
    {
        // Removes only the first occurrence of the listener.
        fileModifiedListener.remove( listener );
    }

    /**
     * Monitor files.
     */
    public static void monitorFiles()
    {
        // Nothing runs by itself, so a caller must invoke this repeatedly. put on an existing key
        // is not a structural change, so the key-set iterator stays valid. Listeners must not add
        // or remove monitored files or listeners during the callback, because both loops use plain
        // iterators. Example: stored 1000, now 2000, so the stored value becomes 2000 and each
        // listener gets modified(file) once; the next call sees 2000 again and notifies no one.
        Iterator < File > fileIterator = fileMonitored.keySet().iterator();

        while ( fileIterator.hasNext() )
        {
            File file = fileIterator.next();
            Long oldLastModifiedTime = fileMonitored.get( file );
            Long currentLastModifiedTime = file.lastModified();

            if ( oldLastModifiedTime.equals( currentLastModifiedTime ) == false )
            {
                fileMonitored.put( file, currentLastModifiedTime );
                Iterator < IFileModifiedListener > listenerIterator = fileModifiedListener.iterator();

                while ( listenerIterator.hasNext() )
                {
                    IFileModifiedListener listener = listenerIterator.next();
                    listener.modified( file );
                }
            }
        }
    }

    /**
     * Proccess doc path.
     * 
     * @param homeFolder the home folder
     * @param objectName the object name
     * @param docPath the doc path
     * 
     * @return the string
     */
    public static String proccessDocPath( String homeFolder, String objectName, String docPath )
    {
        // A relative docPath is resolved under objectName, which itself gets homeFolder prepended
        // when relative; an absolute docPath is used unchanged. homeFolder is joined without a
        // separator, so it must end with one. Example on Windows: homeFolder C:\h\, objectName
        // reports and docPath a.txt give C:\h\reports\a.txt, and docPath \a.txt, still relative
        // there, gives the same path without a doubled separator. A null docPath returns null.
        String docFilePath = null;

        if ( isRelativePath( docPath ) )
        {
            String filePrefix = objectName;

            if ( isRelativePath( filePrefix ) )
            {
                filePrefix = homeFolder + filePrefix;
            }

            if ( docPath.startsWith( "/" ) || docPath.startsWith( "\\" ) )
            {
                docFilePath = filePrefix + docPath;

            } else
            {
                docFilePath = filePrefix + File.separatorChar + docPath;
            }

        } else
        {
            docFilePath = docPath; // DocPath path already specified as absolute path. Use absolute path directly.
        }

        // If the folder of docFilePath does not exist, create it.
        if ( docFilePath != null )
        {
            File docFilePathFile = new File( docFilePath );
            // Only the parent folders are made, never the file itself; on a SecurityException the
            // path is returned without them.
            if ( docFilePathFile.exists() == false )
            {
                try
                {
                    docFilePathFile.getParentFile().mkdirs();
                } catch ( SecurityException e )
                {
                    // No permission.
                }
            }
        }
        return ( docFilePath );
    }

    /**
     * Checks if is relative path.
     * 
     * @param path the path
     * 
     * @return true, if is relative path
     */
    public static boolean isRelativePath( String path )
    {
        // Null counts as not relative, which is why proccessDocPath returns null for a null
        // docPath.
        if ( path == null )
        {
            return false;
        }
        return ( new File( path ).isAbsolute() == false );
    }
}
