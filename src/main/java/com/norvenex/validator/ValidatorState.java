package com.norvenex.validator;

/**
 * Result of a Validator check. Callers tell the results apart by their class: ShiftStarted or
 * ShiftEnded for the shift, PermissionGranted or PermissionDenied for a permission, IdleState
 * before any check.
 */
public interface ValidatorState {

    void shiftStarted();

    void shiftEnd();
}
