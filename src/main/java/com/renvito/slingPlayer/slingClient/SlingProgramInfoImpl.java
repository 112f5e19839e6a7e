/*
 * Holds one program airing, filled either by the generated LoganSquare mapper through its
 * annotated fields or by the constructors from schedule pieces such as ProgramDesc,
 * ProgramMetadata, AiringMetaData and celebrity lists. Most getters resolve a value by checking
 * the richer attached objects first and falling back to the flat JSON fields, so the same instance
 * can answer whether it came from JSON or was assembled. AssetDetails and a schedule Program can
 * be attached later with loadAssetDetails and setSchedule, which then change what the metadata,
 * rating, entitlement and channel getters return. Duration is kept in whole minutes, times are
 * exposed as DateTime and as epoch seconds, and instances order by start time.
 */
package com.renvito.slingPlayer.slingClient;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.renvito.slingPlayer.epg.model.AiringMetaData;
import com.renvito.slingPlayer.epg.model.Asset;
import com.renvito.slingPlayer.epg.model.AssetDetails;
import com.renvito.slingPlayer.epg.model.AssetType;
import com.renvito.slingPlayer.epg.model.Celebrities;
import com.renvito.slingPlayer.epg.model.CelebritiesDetails;
import com.renvito.slingPlayer.epg.model.LinkedAsset;
import com.renvito.slingPlayer.epg.model.Metadata;
import com.renvito.slingPlayer.epg.model.Program;
import com.renvito.slingPlayer.epg.model.ProgramMetadata;
import com.renvito.slingPlayer.epg.model.SlingProgramData;
import com.renvito.slingPlayer.epg.model.SlingThumbnail;
import com.renvito.slingPlayer.epg.model.franchiseinfo.ProgramDesc;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

@JsonObject
public class SlingProgramInfoImpl extends SlingProgramData implements Asset, SlingProgramInfo, Comparable<SlingProgramInfoImpl>
{
    private static final String TAG = "SlingProgramInfoImpl";

    /**
     * The annotated fields are package-visible so the generated mapper can assign mAiringId and
     * mDuration directly; the rest it sets through setters.
     */
    @JsonField(name = "guid")
    String mAiringId      = null;
    @JsonField(name = "tms_episode_id")
    String mId;

    @JsonField(name = "tms_channel_no")
    int mChannelNumberMajor;
    @JsonField(name = "tms_minor_channel_no")
    int mChannelNumberMinor;
    
    String mFranchiseId   = null;
    private String mProgramName   = null;

    @JsonField(name = "title")
    String mTitle;

    @JsonField(name = "episode_title")
    String mEpisodeTitle;
    
    @JsonField(name = "description")
    String mDescription;


    @JsonField(name = "station_id")
    String mChannelGuid;
    
    // Duration in minutes
    @JsonField(name = "duration")
    int    mDuration;
    
    @JsonField(name = "start_date_time")
    DateTime mStartDateTime;

    @JsonField(name = "end_date_time")
    DateTime mEndDateTime;

    //If we have program data from the schedule, this holds it.
    private Program mProgram;
    boolean        mTimeshiftable = false;
    
    /**
     * Attached by loadAssetDetails; while null, getLinkedAssets returns null, getRtScore returns
     * -1 and hasEntitlements returns false.
     */
    private AssetDetails mAssetDetails = null;
    //The meta data will be encapsulated by mAssetDetails
    Metadata             mMetadata = null;

    private ProgramDesc       mProgramDesc;

    private SlingThumbnail    mThumbnail;

    private ProgramMetadata   mProgramMetadata;

    /**
     * Used by isNew only when no AiringMetaData is attached.
     */
    private boolean           isNew                       = false;

    /**
     * -1 marks an unknown year; the no-argument constructor sets it, and the other constructors
     * store whatever they are passed.
     */
    private long              mReleaseYear;

    private CelebritiesDetails mCelebrities     = null;

    private AiringMetaData     mAiringMetaData  = null;

    private DateTime convertEpochToDate(String epochTime)
    {

        Date expirationDate = null;
        if(epochTime != null && epochTime.length() > 0)
        {
            String cleaned = epochTime.replace(".", "");
            long dateAsLong = Long.parseLong(cleaned);
            expirationDate = new Date();
            expirationDate.setTime(dateAsLong);

            return new DateTime(expirationDate);
        }

        return null;
    }
    
    @Override
    public String getAiringId()
    {
        return mAiringId;
    }

    @Override
    public AssetDetails getAssetDetails()
    {
        return mAssetDetails;
    }

    @Override
    public SlingBaseData.ESlingDataType getBaseType() 
    {
        return SlingBaseData.ESlingDataType.EProgramInfo;
    }
    
    @Override
    public List<Celebrities> getCast()
    {
        if ( mCelebrities != null )
        {
            return mCelebrities.getCasts();
        }

        return null;
    }

    @Override
    public SlingChannelInfo getChannel()
    {
        // The schedule's channel is consulted only when the superclass has none; if neither is set
        // the result is null.
        SlingChannelInfo channel = super.getChannel();
        if ( channel == null )
        {
            if(mProgram != null)
            {
                return mProgram.getChannel();
            }
        }

        return channel;
    }

    public String getChannelNumber()
    {
        // Returns null unless a schedule with a channel has been attached through setSchedule.
        if ( mProgram == null || mProgram.getChannel() == null || mProgram.getChannel() == null )
        {
            return null;
        }

        return mProgram.getChannel().getNumber();
    }

    public int getChannelNumberMajor()
    {
        return mChannelNumberMajor;
    }

    public int getChannelNumberMinor()
    {
        return mChannelNumberMinor;
    }


    @Override
    public String getDescription()
    {
        // Precedence is ProgramDesc, then ProgramMetadata, then the JSON description; a source is
        // skipped when its description is null.
        if ( (mProgramDesc != null) && (mProgramDesc.getDescription() != null) )
        {
            return mProgramDesc.getDescription();
        }

        if ( (mProgramMetadata != null) && (mProgramMetadata.getDescription() != null) )
        {
            return mProgramMetadata.getDescription();
        }

        return mDescription;
    }

    @Override
    public List<Celebrities> getDirectors()
    {
        if ( mCelebrities != null )
        {
            return mCelebrities.getDirectors();
        }

        return null;
    }

    @Override
    public int getDuration()
    {
        return mDuration;
    }

    @Override
    public int getDurationSeconds()
    {
        // Minutes times 60, so 90 gives 5400; a value set through setDurationSeconds loses its
        // remainder, so 5430 seconds comes back as 5400.
        return ( mDuration * 60 );
    }

    @Override
    public DateTime getEndDateTime()
    {
        return mEndDateTime;
    }

    @Override
    public long getEndTime()
    {
        if(mEndDateTime != null)
        {
            // Integer division truncates to whole seconds since the epoch; -1 signals that no end
            // time is set.
            return mEndDateTime.getMillis()/1000l;
        }
        return -1;
    }

    @Override
    public int getEpisodeNumber()
    {
        // 0 stands for unknown when no ProgramDesc is attached.
        if ( mProgramDesc == null )
        {
            return 0;
        }

        return mProgramDesc.getEpisodeNumber();
    }

    @Override
    public String getEpisodeTMSId()
    {
        // Same rule as getProgramTMSId: the ProgramDesc program id wins when present, otherwise
        // the JSON tms_episode_id.
        if ( mProgramDesc != null && mProgramDesc.getProgramId() != null )
        {
            return mProgramDesc.getProgramId();
        }

        return mId;
    }

    @Override
    public String getEpisodeTitle()
    {
        if ( (mProgramDesc != null) && (mProgramDesc.getProgramName() != null) )
        {
            return mProgramDesc.getProgramName();
        }

        return mEpisodeTitle;
    }

    @Override
    public String getFranchiseGuid()
    {
        if ( (mProgramDesc != null) && (mProgramDesc.getFranchiseGuid() != null) )
        {
            return mProgramDesc.getFranchiseGuid();
        }

        return null;
    }

    public String getFranchiseId()
    {
        return mFranchiseId;
    }

    @Override
    public List<String> getGenre()
    {
        // ProgramMetadata wins only when its genre list is non-null; after that AiringMetaData's
        // list is returned even if it is null.
        if ( (mProgramMetadata != null) && (mProgramMetadata.getGenre() != null) )
        {
            return mProgramMetadata.getGenre();
        }

        if ( mAiringMetaData != null )
        {
            return mAiringMetaData.getGenre();
        }

        return null;
    }

    @Override
    public String getId()
    {
        return mId;
    }

    @Override
    public List<LinkedAsset> getLinkedAssets()
    {
        return ( mAssetDetails == null ) ? null : mAssetDetails.getLinkedAssets();
    }

    public String getMediaViewJson()
    {
        return null;
    }

    @Override
    public Metadata getMetadata()
    {
        // AssetDetails' metadata is returned as is, even when null; without AssetDetails a blank
        // Metadata is created once and cached, so repeated calls return the same object and never
        // null.
        if ( mAssetDetails != null )
        {
            return mAssetDetails.getMetadata();
        }

        if( mMetadata == null )
        {
            mMetadata = new Metadata();
        }

        return mMetadata;
    }

    @Override
    public String getProgramTMSId()
    {
        if ( (mProgramDesc != null) && (mProgramDesc.getProgramId() != null) )
        {
            return mProgramDesc.getProgramId();
        }

        return mId;
    }

    @Override
    public String getProgramTitle()
    {
        return mTitle;
    }

    @Override
    public String getProgramType()
    {
        if ( mProgramDesc != null )
        {
            return mProgramDesc.getType();
        }

        return null;
    }

    @Override
    public String getQvtUrl()
    {
        return null;
    }

    @Override
    public List<String> getRatings()
    {
        // Checks ProgramMetadata, then AiringMetaData, then the AssetDetails metadata; the last
        // source's ratings are returned even if they are null.
        if ( (mProgramMetadata != null) && (mProgramMetadata.getRatings() != null) )
        {
            return mProgramMetadata.getRatings();
        }

        if ( (mAiringMetaData != null) && (mAiringMetaData.getRatings() != null) )
        {
            return mAiringMetaData.getRatings();
        }

        if ( (mAssetDetails != null) && (mAssetDetails.getMetadata() != null) )
        {
            return mAssetDetails.getMetadata().getRatings();
        }

        return null;
    }

    @Override
    public String getReleaseYear()
    {
        // AiringMetaData's year overrides this object's own when it is not -1: own 2010 with
        // airing 2012 gives "2012", own 2010 with airing -1 gives "2010", and both -1 gives null.
        String releaseYear = null;
        if ( mReleaseYear != -1 )
        {
            releaseYear = "" + mReleaseYear;
        }

        if ( (mAiringMetaData != null) && (mAiringMetaData.getReleaseYear() != -1) )
        {
            releaseYear = "" + mAiringMetaData.getReleaseYear();
        }

        return releaseYear;
    }

    @Override
    public int getRtScore()
    {
        // -1 stands for no score when no AssetDetails is attached.
        return ( mAssetDetails == null ) ? -1 : mAssetDetails.getRtScore();
    }

    @Override
    public int getSeasonNumber()
    {
        if ( mProgramDesc == null )
        {
            return 0;
        }

        return mProgramDesc.getSeasonNumber();
    }

    @Override
    public String getSeriesDescription()
    {
        if ( mProgramMetadata != null )
        {
            return mProgramMetadata.getSeriesDescription();
        }

        return null;
    }

    @Override
    public DateTime getStartDateTime()
    {
        return mStartDateTime;
    }

    @Override
    public long getStartTime()
    {
        if(mStartDateTime != null)
        {
            return mStartDateTime.getMillis()/1000l;
        }
        return -1;
    }

    @Override
    public SlingThumbnail getThumbnail()
    {
        // A thumbnail passed to a constructor wins over the one in ProgramDesc.
        if ( mThumbnail != null )
        {
            return mThumbnail;
        }

        if ( mProgramDesc != null )
        {
            return mProgramDesc.getThumbnail();
        }

        return null;
    }
    
    public String getThumbnailUrl()
    {
        return null;
    }

    @Override
    public LinkedAsset getTrailer()
    {
        return null;
    }

    @Override
    public AssetType getType()
    {
        return null;
    }

    @Override
    public String getTitle()
    {
        return mTitle;
    }

    @Override
    public boolean hasEntitlements()
    {
        // False both when no AssetDetails is attached and when the attached details report no
        // entitlements.
        if ( (mAssetDetails == null) || (mAssetDetails.hasEntitlements() == false) )
        {
            return false;
        }

        return true;
    }

    @Override
    public boolean isNew()
    {
        // Attached AiringMetaData decides; otherwise the flag passed to the first constructor is
        // used, false by default.
        if ( mAiringMetaData != null )
        {
            return mAiringMetaData.isNew();
        }

        return isNew;
    }

    @Override
    public boolean isParentControlled()
    {
        return false;
    }
    
    @Override
    public boolean isRestricted()
    {
        return false;
    }

    @Override
    public boolean isTimeshiftable()
    {
        return true;
    }
    
    @Override
    public void loadAssetDetails(AssetDetails assetDetails )
    {
        mAssetDetails = assetDetails;
    }

    public void setChannelGuid(String guid)
    {
        mChannelGuid  = guid;
    }

    public void setChannelNumberMajor(int channelNumber)
    {
        mChannelNumberMajor  = channelNumber;
    }

    public void setChannelNumberMinor(int channelNumber)
    {
        mChannelNumberMinor  = channelNumber;
    }

    public void setDescription(String description)
    {
        mDescription = description;
    }

    public void setDurationSeconds(long durationSeconds )
    {
        // Integer division drops partial minutes: 150 seconds stores 2.
        mDuration = (int) ( durationSeconds/60 );
    }

    public void setEndDateTime(DateTime endDateTime)
    {
        mEndDateTime = endDateTime;
    }
    
    public void setEpisodeTitle(String title )
    {
        mEpisodeTitle = title;
    }
    
    public void setId(String id )
    {
        mId = id;
    }
    
    public void setMetadata(Metadata metadata )
    {
        mMetadata = metadata;
    }

    /**
     * The schedule Program feeds getChannel and getChannelNumber.
     */
    public void setSchedule(Program schedule )
    {
        mProgram = schedule;
    }
    
    public void setStartDateTime(DateTime startDateTime)
    {
        mStartDateTime = startDateTime;
    }
    
    public void setTitle(String title )
    {
        mTitle = title;
    }
    
    public String toString()
    {
        // Returns the title, which may be null.
        return mTitle;
    }

    @Override
    public int compareTo(SlingProgramInfoImpl other)
    {
        // Orders ascending by start instant; both this and other must have a start time set, which
        // the second constructor does not do.
        return mStartDateTime.compareTo(other.getStartDateTime());
    }

    public SlingProgramInfoImpl(String airingId, String title, DateTime startDateTime, DateTime endDateTime,
                                long durationSeconds, ProgramDesc programDesc, SlingThumbnail thumbnail,
                                ProgramMetadata programMetadata, String tmsEpisodeId, String tmsSeriesId,
                                boolean isNew, long releaseYear)
    {
        mAiringId = airingId;
        mTitle = title;
        mStartDateTime = startDateTime;
        mEndDateTime = endDateTime;
        // The cast binds before the division, so durationSeconds is narrowed to int first and then
        // divided by 60: 5400 gives 90.
        mDuration = (int) durationSeconds/60;
        mProgramDesc = programDesc;
        mThumbnail = thumbnail;
        mProgramMetadata = programMetadata;
        this.isNew = isNew;
        mReleaseYear = releaseYear;
    }
    
    
    public SlingProgramInfoImpl(CelebritiesDetails celebrities, long durationSeconds, String airingId, String title,
                                ProgramDesc programDesc, SlingThumbnail thumbnail, AiringMetaData airingMetaData,
                                long releaseYear)
    {
        // This constructor sets no start or end time, so getStartTime and getEndTime return -1 and
        // getStartDateTime returns null.
        mCelebrities = celebrities;
        mDuration = (int) durationSeconds/60;
        mAiringId = airingId;
        mTitle = title;
        mProgramDesc = programDesc;
        mThumbnail = thumbnail;
        mAiringMetaData = airingMetaData;
        mReleaseYear = releaseYear;
    }
    
    /**
     * The generated mapper builds instances through this constructor before filling fields;
     * setting mReleaseYear to -1 makes getReleaseYear return null until AiringMetaData supplies a
     * year.
     */
    public SlingProgramInfoImpl()
    {
        mProgramDesc = null;
        mThumbnail = null;
        mProgramMetadata = null;
        isNew = false;
        mReleaseYear = -1;
        mCelebrities = null;
        mAiringMetaData = null;
    }
}
