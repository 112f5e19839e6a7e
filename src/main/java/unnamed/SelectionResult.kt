/*
 * Four outcomes a selection attempt can end with; the enum has no other members.
 */
package unnamed

enum class SelectionResult {
    
    SUCCESSFUL,
    
    REREGISTER,
    
    CANCELLED,
    
    ALREADY_SELECTED;
    

    
}
