package module;

/**
 * 组件化模块配置：需要初始化的各模块 Application（BaseApp 子类）类名，由 PmApplication 反射创建
 */
public class ModuleConfig {
    /**
     * 当前各业务模块没有独立的 Application
     */
    public static final String[] moduleApps = {};
}
