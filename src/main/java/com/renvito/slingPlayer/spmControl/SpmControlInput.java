package com.renvito.slingPlayer.spmControl;

/**
 * Describes one selectable input. The fields are package-private and are filled through the
 * setters.
 */
public class SpmControlInput
{		
	/**
	 * Index 0 is the default and is a valid index, so an object that was never configured still
	 * passes the negative check in switchToInput.
	 */
	int _index = 0;
	boolean _isTuner = false;			
	int _inputType = 0;		
	int _deviceType = 0;
	String _brand = null;  
	boolean _isCurrent = false;		
	boolean _isInputDisabled = false;
	/**
	 * -1 means no associated input. This default is kept until setAssociatedIndex is called.
	 */
	int  _associatedIndex = -1;

	public int getAssociatedIndex() {
		return _associatedIndex;
	}

	public void setAssociatedIndex (int associatedIndex) {
		this._associatedIndex = associatedIndex;
	}

	/**
	 * @return the _brand
	 */
	public String getBrandString() {
		return _brand;
	}

	/**
	 * @param brand
	 *            the _brand to set
	 */
	public void setBrandString( String brand) {
		this._brand = brand;
	}

	/**
	 * @param index
	 *            the _index to set
	 */
	public void setIndex( int index) {
		this._index = index;
	}

	/**
	 * @param isCurrent
	 *            the _isCurrent to set
	 */
	public void setCurrent( boolean isCurrent) {
		this._isCurrent = isCurrent;
	}

	/**
	 * @param isTuner
	 *            the _isTuner to set
	 */
	public void setTuner( boolean isTuner) {
		this._isTuner = isTuner;
	}

	/**
	 * @param inputType
	 *            the _inputType to set
	 */
	public void setInputType( int inputType) {
		this._inputType = inputType;
	}

	/**
	 * @param deviceType
	 *            the _deviceType to set
	 */
	public void setDeviceType( int deviceType) {
		this._deviceType = deviceType;
	}

	/**
	 * Specifies input is disabled or enabled, returns TRUE if disabled, FALSE
	 * if enabled
	 */
	public boolean isInputDisabled() {
		return _isInputDisabled;
	}

	public void setDisabled( boolean isInputDisabled) {
		this._isInputDisabled = isInputDisabled;
	}

	public boolean isCurrent() {
		return _isCurrent;
	}

	public boolean isTuner() {
		return _isTuner;
	}

	public int getDeviceType() {
		return _deviceType;
	}

	public int getInputType() {
		return _inputType;
	}

	public int getIndex() {
		return _index;
	}

	/**
	 * The missing-instance check runs first, so IllegalStateException wins over a bad index. Both
	 * exceptions are unchecked.
	 */
	public void switchToInput() throws IllegalStateException {
		SpmControlInternal spmControlInternal = SpmControlInternal.getControlInstance();
		if (null == spmControlInternal) {
			throw new IllegalStateException();
		}
		// Rejects every negative index, not just -1.
		if (-1 >= _index) {
			throw new IllegalArgumentException();
		}
		spmControlInternal.switchToInput(_index);
	}
}
