package com.obvivio.reportcast.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Provides Base64Encode utilities
 */
public class Base64Encode
{
    //***********  Constants ************
    private static byte[] codes = new byte[256];
 
    /**
     * Decode table: -1 marks bytes outside the alphabet, and decode skips them. This covers '=',
     * line breaks and spaces.
     */
    static
    {
        for (int i=0; i<256; i++)
        {
            codes[i] = -1;
        }
       
        for (int i='A' ; i<='Z'; i++)
        {
            codes[i] = (byte) (i-'A');
        }
       
        for (int i='a' ; i<='z'; i++)
        {
            codes[i] = (byte) (26 + i-'a');
        }
       
        for (int i='0' ; i<='9'; i++)
        {
            codes[i] = (byte) (52 + i-'0');
        }
        codes['+'] = 62;
        codes['/'] = 63;
    }

    /**
     * Index 64 is '=', used as padding for a short final group.
     */
    private static final char[]   alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
 
    /**
     * Translates the specified string into Base64 string.
     * @param sSoFar The input string to be encoded
     * @return encoded string
     * @throws IOException
     * 
     */
    public static String encode(String sSoFar) throws IOException
    {
        ByteArrayInputStream bais = null;
        try
        {
            // Encodes the string's bytes in the charset chosen by getDefaultJavaCharset.
            // decode(String) uses plain getBytes(), the platform default.
            bais = new ByteArrayInputStream(sSoFar.getBytes(getDefaultJavaCharset()));
            return encode(bais);
        }
        catch (IOException ioe)
        {
            throw ioe;
        }
        finally
        {
            if (bais != null)
            {
                bais.close();
            }
        }
    }

    /**
     * Translates the specified byte array into Base64 string.
     * @param bytes The input byte array to be encoded
     * @return encoded string
     * @throws IOException
     * 
     */
    public static String encode(byte[] bytes) throws IOException
    {
        ByteArrayInputStream bais = null;
        try
        {
            bais = new ByteArrayInputStream(bytes);
            return encode(bais);
        }
        catch (IOException ioe)
        {
            throw ioe;
        }
        finally
        {
            if (bais != null)
            {
                bais.close();
            }
        }
    }

    /**
     * Translates the specified input stream into Base64 string.
     * @param input The input stream to be encoded into string
     * @return encoded string
     * @throws IOException
     * 
     */
    public static String encode( InputStream input ) throws IOException
    {
        StringBuffer retBuf = new StringBuffer("");
        int nCounter = 0;
        // Pending bytes of the current 3-byte group. They are carried across reads, so a group
        // split between two reads is still encoded together.
        byte[] ba = new byte[3];
        input.available();
        while( true ) 
        {
            // read some more input
            int nBufLen = (input.available()==0 ? 256 : 256);
            // so now we have a buffer of requested size
            byte[] inBuf = new byte[nBufLen];
            int bytesRead = input.read( inBuf );
    
            if( bytesRead == -1 )
            { 
                break; 
            }
    
            for( int i = 0; i < bytesRead; i++)
            {
                ba[nCounter++] = inBuf[i];

                if( nCounter == 3 )
                {
                    retBuf.append(getEncodedString(ba, nCounter));
                    nCounter = 0;
                }
            }
        }

        // A final group of 1 or 2 bytes is padded. Stale bytes left in ba are ignored, because
        // getEncodedString reads ba[1] and ba[2] only when nCounter allows.
        if( nCounter > 0 )
        {
            retBuf.append(getEncodedString(ba, nCounter));
        }
        return retBuf.toString();
    }

    private static String getEncodedString(byte[] ba, int nCounter)
    {
        int i = 0;
        boolean has2=false,has3=false;
        char[] output = new char[4];
        // Packs up to three bytes into 24 bits. For "Man" (77, 97, 110) this is 0x4D616E, which
        // splits into 19, 22, 5, 46 and gives "TWFu".
        i = (ba[0] & 0xFF) << 8;
        if( nCounter > 1 ) 
        { 
            has2 = true;
            i |= (ba[1] & 0xFF);
        }
        i <<= 8;
        if( nCounter > 2 ) 
        {   
            has3 = true; 
            i|=(ba[2] & 0xFF);
        }
        // A missing byte turns its 6-bit slot into '='. "M" alone gives "TQ==".
        output[3] = alphabet[has3?(i & 0x3F):64]; i>>=6;
        output[2] = alphabet[has2?(i & 0x3F):64]; i>>=6;
        output[1] = alphabet[(i & 0x3F)];
        i>>=6;
        output[0] = alphabet[(i & 0x3F)];
        return new String( output );
    }

    /**
     * Translates the specified Base64 encode string into byte array.
     * @param sBase64 The input base64 encoded string
     * @return a byte array containing binary data
     * @throws IOException
     * 
     */
    public static byte[] decode(String sBase64) throws IOException
    {
        ByteArrayInputStream bais = null;
        try
        {
            bais = new ByteArrayInputStream(sBase64.getBytes());
            return decode(bais);
        }
        catch (IOException ioe)
        {
            throw ioe;
        }
        finally
        {
            if (bais != null)
            {
                bais.close();
            }
        }
    }
    /**
     * Translates the specified base64 encoded string into byte array.
     * @param input The input stream which needs to be decoded
     * @return a byte array containing binary data
     * @throws IOException
     * 
     */
    public static byte[] decode(InputStream input) throws IOException 
    {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        
        byte[] writeBuf = null; // 3 bytes, 4 bytes; 6 bits each
        int outCount = 0;
        // Leftover bits and their count carry across reads, so a 4-character group split between
        // reads still decodes.
        int outBuf = 0;
        
        input.available();

        while( true ) 
        {
            // decode some more input
            int nBufLen = input.available();
            if (nBufLen == 0)
            {
                nBufLen = 256;
            }
            byte[] inBuf = new byte[nBufLen];
            int bytesRead = input.read( inBuf );
    
            if( bytesRead == -1 )
            { 
                break; 
            }
            
            // Room for every byte the held bits and this read's 6 bits a character can make.
            writeBuf = new byte[(outCount + bytesRead*6)/8];
            
            int k = 0;
            for( int i = 0; i < bytesRead; i++)
            {
                // The mask maps negative bytes into 0 to 255 before the table lookup.
                byte b = codes[inBuf[i] & 0xff];
                
                if( b >= 0 )
                {
                    outBuf = (outBuf<<6) | b;
                    outCount += 6;
                    
                    // A byte is emitted each time 8 bits are collected. Padding and skipped
                    // characters add no bits. Older high bits shifted out of outBuf are dropped by
                    // the 0xff mask.
                    if( outCount >= 8 )
                    {
                        outCount -= 8;
                        writeBuf[k++] = (byte)((outBuf>>outCount) & 0xff);
                    }
                }
            }
            os.write( writeBuf, 0, k );
        }

        return os.toByteArray();
    }
    
    public static void main(String args[]) throws IOException
    {
    }


    public static String getDefaultJavaCharset()
    {
        // We try the following:
        //  1. try to get the file.encoding property
        //  2. if fail, then, try to extract default encoding from an InputStreamReader
        //  3. if fail, then, return 8859_1 as final default
        String sDefEnc = null;
        try
        {
            // The default argument means this never yields null. The reader fallback below runs
            // only after a SecurityException.
            sDefEnc = System.getProperty("file.encoding", "8859_1");
        }
        catch (SecurityException se)
        {
            // try part 2 below
            sDefEnc = null;
        }

        if (sDefEnc == null)
        {
            // apply 2. here
            // if it returns null, then, return 8859_1 by default
            InputStreamReader isr = new InputStreamReader(new NullInputStream());
            sDefEnc = isr.getEncoding();
            sDefEnc = (sDefEnc == null ? "8859_1" : sDefEnc);
        }
        // Every call writes the chosen name to standard output.
        System.out.println("returning: "  + sDefEnc);
        return sDefEnc;
    }
}
