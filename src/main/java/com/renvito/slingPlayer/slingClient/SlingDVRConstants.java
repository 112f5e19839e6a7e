/*
 * Groups the DVR enums that map recording operations, list types, timer states, record
 * frequencies, sort orders, playback modes and genre filters to their codes. Every enum other than
 * CloudRecordRequestType caches values() and offers a valueOf(int) that scans for a matching code
 * and returns null when none matches. CloudRecordRequestType holds string codes and has no reverse
 * lookup.
 */
package com.renvito.slingPlayer.slingClient;

public class SlingDVRConstants {

	public enum DVROperation {
		/**
		 * Code 0 marks an invalid operation; codes run from 0 to 8 with no gaps, so valueOf
		 * returns null only outside that range.
		 */
		EDVROpInvalid(0),
		EDVROpProtect(1),
		EDVROpUnProtect(2),
		EDVROpRestore(3),
		EDVROpDelete(4), //Recordings actually moved to "deleted"
		EDVROpRestoreRecordingsFranchise(5), //Recordings to restored accross the franchise.(for multi DVR)
		EDVROpTrash(6), //Recordings moved to "recently deleted"
		EDVROpDeleteRecordingsFranchise(7), //Recordings to deleted accross the franchise. (for multi DVR)
		EDVROpTrashRecordingsFranchise(8); //Recordings to trash accross the franchise. (for multi DVR)

		private int value;

		DVROperation(int val) {
			value = val;
		}

		public int getValue() {
			return value;
		}

		private static final DVROperation VALUES[] = values();

		public static DVROperation valueOf(int value) {
			for (DVROperation dvrOperation : VALUES) {
				if (dvrOperation.value == value) {
					return dvrOperation;
				}
			}
			return null;
		}
	}
	
	public enum CloudRecordRequestType{
		
		RecentlyRecorded ("recently_recorded"),
		RecordedByName ("recorded_by_name"),
		PendingByDate ("pending_by_date"),
		PendingByName ("pending_by_name"),
		Small ("small"),
		RecentlyDeleted ("recently_deleted"),
		/**
		 * Holds a null string, so getValue returns null for this constant and callers must handle
		 * that.
		 */
		NotSupported (null);
		
		private String value;
		
		CloudRecordRequestType(String val) {
			value = val;
		}

		public String getValue() {
			return value;
		}
		
		private static final CloudRecordRequestType VALUES[] = values();
	}
	
	public enum TimerRequestType {	
		/**
		 * The codes are 2, 4 and 5, with gaps, so valueOf(3) returns null.
		 */
		TimerRequestType_Scheduled (2),
		TimerRequestType_Skipped (4),
		TimerRequestType_Conflict (5) ;		
		
		private int value;
		
		TimerRequestType(int val) {
			value = val;
		}
		
		public int getValue(){
			return value;
		}
		
		private static final TimerRequestType VALUES[] = values();
		
	    public static TimerRequestType valueOf(int value)
	    {
	        for(TimerRequestType ioState : VALUES)
	        {
	            if(ioState.value == value)
	            {
	                return ioState ;
	            }
	            else
	            {
	                //Do nothing
	            }
	        }
	        return null;
	    }
	}	
		
	public enum ERecordFrequency {

		/**
		 * The codes 0, 5 and 6 are not consecutive, so valueOf(1) through valueOf(4) return null.
		 */
		EOneTime(0),EAllEpisodes(5),ENewEpisodes(6);

		private ERecordFrequency(int val) {
			value = val;
		}

		private int value;

		public int getValue() {
			return value;
		}

		private static final ERecordFrequency VALUES[] = values();

		public static ERecordFrequency valueOf(int value) {
			for (ERecordFrequency eType : VALUES) {
				if (eType.value == value) {
					return eType;
				}
			}
			return null;
		}

	}
	
	public enum ProgramSortOptions {
		SortOptions_None (0),
		SortOptions_TitleAsc (1),
		SortOptions_TitleDesc (2),
		SortOptions_DateAsc (3),
		SortOptions_DateDesc (4),
		SortOptions_RecentlyDeleted (5);
		
		private ProgramSortOptions(int val) {
			value = val;
		}
		
		private int value;

		public int getValue() {
			return value;
		}
		
		private static final ProgramSortOptions VALUES[] = values();

		public static ProgramSortOptions valueOf(int value) {
			for (ProgramSortOptions eType : VALUES) {
				if (eType.value == value) {
					return eType;
				}
			}
			return null;
		}
	}

	public enum PlaybackOptions{
		
		/**
		 * Code 0 means no forced start position.
		 */
		PlaybackOptions_None(0),
		PlaybackOptions_StartOver(1), //Forced playback of recording from beginning
		PlaybackOptions_Resume(2); 	//Forced playback of recording from the last marker (for partially watched)
		
		private PlaybackOptions(int val) {
			value = val;
		}
		
		private int value;

		public int getValue() {
			return value;
		}
		
		private static final PlaybackOptions VALUES[] = values();

		public static PlaybackOptions valueOf(int value) {
			for (PlaybackOptions eType : VALUES) {
				if (eType.value == value) {
					return eType;
				}
			}
			return null;
		}
	}
	
	public enum DVRProgramGenreFilterType {		
		ProgramFilterType_All(0),
		ProgramFilterType_Movies(1),
		ProgramFilterType_Sports(2),
		ProgramFilterType_Family(3),
		ProgramFilterType_TvShows(4),
		ProgramFilterType_News(5);
				
		private DVRProgramGenreFilterType(int val) {
			value = val;
		}
		
		private int value;

		public int getValue() {
			return value;
		}
		
		private static final DVRProgramGenreFilterType VALUES[] = values();

		public static DVRProgramGenreFilterType valueOf(int value) {
			for (DVRProgramGenreFilterType eType : VALUES) {
				if (eType.value == value) {
					return eType;
				}
			}
			return null;
		}
	}
}
