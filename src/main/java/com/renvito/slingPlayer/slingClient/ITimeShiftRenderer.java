package com.renvito.slingPlayer.slingClient;

/**This interface defines methods that render the PTS of a piece of video content as text.
 */
interface ITimeShiftRenderer {
    /**This method formats the input PTS into a decimal notation.
     * @param outputUserFriendly If set to {@code true} then the PTS is formatted without time separators.
     * @param time The PTS.
     * @param numMilisecs The milliseconds rendering setting.
     * @return The rendered string.
     */
    String getDecimalRenderingPTS(boolean outputUserFriendly, long time,
            int numMilisecs);
            
    /**This method provides a hexadecimal representation of the PTS.
     */
    String getHexRenderingPTS();

}
