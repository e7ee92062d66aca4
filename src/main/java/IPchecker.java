/*=========================================================================*/
/* Contains all the methods to check for valid IP addresses, subnet masks  */
/* and routes.                                                             */
/*                                                                         */
/*=========================================================================*/
public class IPchecker {
    String newIPstr = new String("");
    String str;

    /***********************************************************************/
    /* Contructor method, sets string to parse                             */
    /***********************************************************************/
    public IPchecker(String s) {
        str = new String(s);
    }

    /***********************************************************************/
    /* validate IP address's network and netmask.                          */
    /* public boolean areNetAndMaskOK(String mask)                         */
    /*                                                                     */
    /* boolean - true on address and mask matching                         */
    /*                                                                     */
    /* String mask - network mask string to check                          */
    /*                                                                     */
    /*   Returns true if address matches mask, false on mask mismatch      */
    /***********************************************************************/
    public boolean areNetAndMaskOK(String mask) {
        byte octet[] = new byte[12];
        Integer oct;
        int idx = -1;
        int strlen = 0;
        int octetcntr = 0;
        int start_idx = 0;
        char ch = ' ';

        strlen = str.length();
        while (octetcntr < 3) {
            while ((ch != '.') & (idx < strlen)) {
                idx++;
                ch = str.charAt(idx);
            }

            oct = new Integer(str.substring(start_idx, idx));
            octet[octetcntr] = (byte) (oct.intValue() & 0x00FF);
            octetcntr++;
            start_idx = idx + 1;
            ch = ' ';
        }
        Integer lastnet = new Integer(str.substring(start_idx));
        octet[octetcntr] = (byte) (lastnet.intValue() & 0x00FF);
        octetcntr++;

        start_idx = 0;
        idx = -1;
        strlen = mask.length();
        while (octetcntr < 7) {
            while ((ch != '.') & (idx < strlen)) {
                idx++;
                ch = mask.charAt(idx);
            }
            oct = new Integer(mask.substring(start_idx, idx));
            octet[octetcntr] = (byte) (oct.intValue() & 0x00FF);
            octetcntr++;
            start_idx = idx + 1;
            ch = ' ';
        }
        Integer lastmask = new Integer(mask.substring(start_idx));
        octet[octetcntr] = (byte) (lastmask.intValue() & 0x00FF);

        octet[8] = (byte) ((octet[0]) & (octet[4]) & 0x00FF);
        octet[9] = (byte) ((octet[1]) & (octet[5]) & 0x00FF);
        octet[10] = (byte) ((octet[2]) & (octet[6]) & 0x00FF);
        octet[11] = (byte) ((octet[3]) & (octet[7]) & 0x00FF);

        if (octet[0] != octet[8])
            return false;
        if (octet[1] != octet[9])
            return false;
        if (octet[2] != octet[10])
            return false;
        if (octet[3] != octet[11])
            return false;

        return true;
    }

    /***********************************************************************/
    /* Check for valid IP number string.                                   */
    /* public boolean isFormatValid()                                      */
    /*    boolean -  true if IP number is correctly formatted, else false  */
    /***********************************************************************/
    public boolean isFormatValid() {
        Integer octet;
        int start_idx = 0;
        int len = str.length();
        int dec_cntr = 0;

        /* the smallest possible valid address is 1.1.1.1 which is 7 chars */
        if (len < 7)
            return false;

        /* quick pass through string to validate only chars are numbers */
        /* and decimals.  verify values are not greater than 255        */
        for (int i = 0; i < len; i++) {
            if (str.charAt(i) == '.') {
                if (i == start_idx)
                    return false;
                octet = new Integer(str.substring(start_idx, i));
                if (octet.intValue() > 255)
                    return false;
                if ((i > 0) & (str.charAt(i - 1) == '.'))
                    return false;
                dec_cntr++;
                if (dec_cntr > 3)
                    return false;
                if (i - start_idx > 3)
                    return false;
                if (i == len - 1)
                    return false;
                start_idx = i + 1;
                newIPstr = new StringBuffer(String.valueOf(newIPstr))
                        .append(octet.toString()).append(".").toString();
            } else if (i == (len - 1)) {
                /* we are checking last octet in IP number */
                if ((str.charAt(i) < '0') | (str.charAt(i) > '9'))
                    return false;
                octet = new Integer(str.substring(start_idx));
                if (octet.intValue() > 255)
                    return false;
                if ((i - start_idx) > 2)
                    return false;
                if (dec_cntr < 3)
                    return false;
                newIPstr = new StringBuffer(String.valueOf(newIPstr))
                        .append(octet.toString()).toString();
            } else if ((str.charAt(i) < '0') | (str.charAt(i) > '9'))
                return false;
        }
        return true;
    }

    /***********************************************************************/
    /* Check for valid route mask                                          */
    /* public boolean isValidRouteMask()                                   */
    /*   boolean - true is mask is correctly formatted, else false         */
    /***********************************************************************/
    public boolean isValidRouteMask() {
        int dec_cntr = 0;
        int i = -1;

        while (dec_cntr < 3) {
            i++;
            if (str.charAt(i) == '.')
                dec_cntr++;
        }
        i++;
        Integer octet = new Integer(str.substring(i));
        if (octet.intValue() > 0)
            return false;

        return true;
    }

    /***********************************************************************/
    /* Check for valid route network number.                               */
    /*   public boolean isValidRouteNet()                                  */
    /*   boolean - true if network number is correctly formatted, else     */
    /*             false                                                   */
    /***********************************************************************/
    public boolean isValidRouteNet() {
        int i = -1;
        char ch = ' ';

        while (ch != '.' & i <= 3) {
            i++;
            ch = str.charAt(i);
        }

        Integer octet = new Integer(str.substring(0, i));
        if (octet.intValue() >= 224)
            return false;

        return true;
    }
}
