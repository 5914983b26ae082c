package androidx.databinding;

import com.miravio.screencallerid.callertheme.AppDataBinderMapper;

/**
 * The app's mapper, the one DataBindingUtil loads: it hands on to AppDataBinderMapper and the
 * mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so code outside androidx.databinding cannot create this mapper.
     */
    DataBinderMapperImpl() {
        addMapper(new AppDataBinderMapper());
    }
}
