/*
 * Empty serializable type used as the element type of the list in IndustryNumResponseDTO.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class IndustryNumChildResponseDTO implements Serializable {
}
