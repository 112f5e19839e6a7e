/*
 * A VoidCommand subtype with no added members, told apart only by its type.
 */
package com.lorbetor.navigation.base

interface PopFragment : VoidCommand
