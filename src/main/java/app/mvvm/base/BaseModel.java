package app.mvvm.base;

/**
 * Base of the repositories.
 */
public class BaseModel {
}
